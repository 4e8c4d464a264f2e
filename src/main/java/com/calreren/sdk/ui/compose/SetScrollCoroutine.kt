/*
 * Suspends to jump a list-backed replicator to an item, turning the Dp offset into whole pixels
 * held at 0 or more; other states are left alone.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

internal suspend fun ReplicatorViewState.setScroll(
    index: Int,
    offset: androidx.compose.ui.unit.Dp,
) {
    when (val state = getLazyListState()) {
        is LazyListState ->
            {
                state.scrollToItem(
                    index = index,
                    scrollOffset = max(0, with(density) { offset.roundToPx() }),
                )
            }
    }
}
