package com.calreren.sdk.box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The saved state of a video box: whether it was playing and its current time in whole seconds.
 */
@Serializable
@SerialName("video")
data class JGOVideoBoxState(
    @JvmField val playing: Boolean,
    @JvmField val currentTime: Int,
) : BoxInstanceState()
