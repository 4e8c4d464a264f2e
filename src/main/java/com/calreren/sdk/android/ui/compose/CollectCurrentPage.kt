/*
 * Observes the pager's current page as a snapshot flow and passes each emitted index to a
 * collector built from the view model; it suspends while collecting.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.g3_2
import com.calreren.sdk.ui.BoxViewModel

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun collectCurrentPage(pagerState: PagerState, viewModel: BoxViewModel) {
    snapshotFlow { pagerState.currentPage }.collect(g3_2(viewModel, 2))
}
