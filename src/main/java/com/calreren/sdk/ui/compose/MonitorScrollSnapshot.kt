/*
 * Builds a lambda that returns the list's first visible item index and its scroll offset as a
 * pair.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.lazy.LazyListState

internal val ReplicatorViewState.scrollPosition: () -> Pair<Int, Int>
    get() = {
        val state = getLazyListState() as LazyListState
        state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset
    }
