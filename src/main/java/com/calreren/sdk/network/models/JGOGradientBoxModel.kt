package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

/**
 * Gradient box. All properties except [gradientAngle] are declared and serialized by
 * [JGOBaseGradientBoxModel].
 */
@Serializable
internal class JGOGradientBoxModel(
    val gradientAngle: BoxProperty? = null,
) : JGOBaseGradientBoxModel()
