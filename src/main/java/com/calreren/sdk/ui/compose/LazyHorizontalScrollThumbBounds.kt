/*
 * Adapts lazyThumbBounds into a draw-time callback for horizontal lazy lists, using the drawn
 * node's full width as the viewport size and returning its pair or null.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class LazyHorizontalScrollThumbBounds(
    private val state: LazyListState,
) : (ContentDrawScope) -> Pair<Float, Float>? {
    override fun invoke(drawScrollBar: ContentDrawScope) = lazyThumbBounds(
        state = state,
        fullViewportSize = drawScrollBar.size.width
    )
}
