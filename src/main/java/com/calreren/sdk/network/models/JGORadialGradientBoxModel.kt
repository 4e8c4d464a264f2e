package com.calreren.sdk.network.models

import kotlinx.serialization.Serializable
import v7.BoxProperty

// The inherited box and gradient properties are owned and serialized by JGOBaseGradientBoxModel.
@Serializable
class JGORadialGradientBoxModel(
    val gradientStartX: BoxProperty? = null,
    val gradientStartY: BoxProperty? = null,
    val gradientRadius: BoxProperty? = null
) : JGOBaseGradientBoxModel()
