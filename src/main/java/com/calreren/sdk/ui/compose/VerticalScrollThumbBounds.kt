/*
 * Adapts scrollThumbBounds into a draw-time callback for vertical bars, using the drawn node's
 * height as the viewport size and returning its pair or null.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class VerticalScrollThumbBounds(
    private val state: ScrollState,
) : (ContentDrawScope) -> Pair<Float, Float>? {
    override fun invoke(drawScrollBar: ContentDrawScope) = scrollThumbBounds(
        state = state,
        viewportSize = drawScrollBar.size.height
    )
}
