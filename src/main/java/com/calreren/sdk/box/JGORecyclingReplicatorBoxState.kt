package com.calreren.sdk.box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A recycling replicator's saved scroll position: its first visible item and that item's offset.
 */
@Serializable
@SerialName("replicator")
data class JGORecyclingReplicatorBoxState(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemOffset: Float,
) : BoxInstanceState()
