/*
 * Draws one page of a vertical pager: the page index selects a visual child of the view model, and
 * that child is rendered as a layer.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.ui.Box
import com.calreren.sdk.ui.BoxViewModel
import com.calreren.sdk.ui.compose.JGOLayer

@OptIn(ExperimentalFoundationApi::class)
internal class VerticalPagerContent(
    private val viewModel: BoxViewModel
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        // The view model must be a JGOBox and the index must fall within visualChildren, or the
        // cast or lookup throws.
        JGOLayer(
            layer = (viewModel as JGOBox).visualChildren[index] as Box
        )
    }
}
