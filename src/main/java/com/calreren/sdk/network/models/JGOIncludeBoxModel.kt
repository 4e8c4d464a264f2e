/*
 * Serializable box model subtype with three optional include properties, each defaulting to null
 * when absent.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty as BeaconId

@Serializable
class JGOIncludeBoxModel(
    val include: BeaconId? = null,
    val includeContentId: BeaconId? = null,
    val includeParams: BeaconId? = null,
) : JGOBoxModel()
