/*
 * Suspends while the pager animates to the given page on a default spring, ending at offset
 * fraction zero.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index, 0f, spring())
}
