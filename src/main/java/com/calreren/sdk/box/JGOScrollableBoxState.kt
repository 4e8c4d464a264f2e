package com.calreren.sdk.box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A box's saved scroll offsets, as JGOBox.createState takes them and restoreState puts them back.
 */
@Serializable
@SerialName("scroll")
data class JGOScrollableBoxState(
    @JvmField val scrollX: Float,
    @JvmField val scrollY: Float,
) : BoxInstanceState()
