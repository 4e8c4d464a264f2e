/*
 * Suspends to collect changes to the first visible index and offset of a list-backed replicator;
 * any other scroll state returns at once.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.g3_2

internal suspend fun ReplicatorViewState.collectScroll() {
    when (getLazyListState()) {
        is LazyListState -> snapshotFlow(scrollPosition)
            .collect(g3_2(this, 3))
    }
}
