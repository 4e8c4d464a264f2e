/*
 * Box instance state holding x, y and zoom values, serialized under the name panzoom.
 */
package com.calreren.sdk.box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("panzoom")
data class JGOZoomableImageBoxState(
    val x: Float,
    val y: Float,
    val zoom: Float
) : BoxInstanceState()
