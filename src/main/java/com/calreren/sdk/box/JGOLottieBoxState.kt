package com.calreren.sdk.box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The saved state of a Lottie box: how many times the animation played and its progress.
 */
@Serializable
@SerialName("lottie")
data class JGOLottieBoxState(
    @JvmField val timesPlayed: Int?,
    @JvmField val progress: Float?,
) : BoxInstanceState()
