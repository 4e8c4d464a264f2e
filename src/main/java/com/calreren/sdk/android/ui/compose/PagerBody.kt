/*
 * Renders a horizontal pager whose pages are the view model's visual children, each drawn as a
 * layer. Styling comes from the pager state through commonModifier, and the content padding comes
 * from its box sizing. A graphics layer on each page fades and shifts it according to its distance
 * from the current page.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.ui.Box
import com.calreren.sdk.ui.JGOPagerViewModel as BoxViewModel
import com.calreren.sdk.ui.compose.JGOLayer
import com.calreren.sdk.ui.compose.commonModifier
import com.calreren.sdk.ui.compose.toPaddingValues
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
internal class PagerBody(
    private val pagerState: PagerState,
    private val state: JGOPagerState,
    private val viewModel: BoxViewModel,
) {
    @Composable
    operator fun invoke() {
        HorizontalPager(
            state = pagerState,
            modifier = commonModifier(
                state = state,
            ),
            contentPadding = state.boxSizing()?.padding()?.let { it.toPaddingValues() }
                ?: PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
        ) { page ->
            BoxWithConstraints {
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier.graphicsLayer {
                        // Position of this page relative to the current one; pages before it fade out
                        // and every page is shifted horizontally by at most one full width.
                        val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                        // For example, with currentPage 2, offset fraction 0.3 and page 3,
                        // pageOffset is -1 + 0.3 = -0.7. This page is ahead of the current one, so
                        // it gets alpha 0.3.
                        if (pageOffset < 0f) {
                            alpha = 1f - abs(pageOffset).coerceIn(0f, 1f)
                        }
                        // Continuing the example, translationX is -0.7 times maxWidth. Offsets
                        // beyond one page are clamped, so the shift is never more than one width.
                        translationX = pageOffset.coerceIn(-1f, 1f) * constraints.maxWidth
                    }
                ) {
                    // The page index must be within visualChildren, and the view model must be a
                    // JGOBox.
                    JGOLayer((viewModel as JGOBox).visualChildren[page] as Box)
                }
            }
        }
    }
}
