/*
 * Serializable model holding optional flexbox layout settings as BoxProperty values, extending
 * JGOBoxModel.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * Every property defaults to null, so serialized input may omit any of them.
 */
@Serializable
internal class JGOFlexBoxModel(
    val direction: BoxProperty? = null,
    val justifyContent: BoxProperty? = null,
    val alignItems: BoxProperty? = null,
    val alignContent: BoxProperty? = null,
    val wrap: BoxProperty? = null,
    val gap: BoxProperty? = null,
    val rowGap: BoxProperty? = null,
    val columnGap: BoxProperty? = null,
) : JGOBoxModel()
