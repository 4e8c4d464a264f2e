/*
 * Describes a video box as a serializable JGOBoxModel with five optional BoxProperty settings.
 */
package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * Defaults of null let each setting be left out when decoding.
 */
@Serializable
class JGOVideoBoxModel(
    val source: BoxProperty? = null,
    val autoplay: BoxProperty? = null,
    val loop: BoxProperty? = null,
    val controls: BoxProperty? = null,
    val gravity: BoxProperty? = null
) : JGOBoxModel()
