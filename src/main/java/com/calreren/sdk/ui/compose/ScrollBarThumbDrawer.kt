/*
 * Paints a scroll-bar thumb over a node's content on each draw pass. It takes the thumb's offset
 * and length from a bounds callback and fades the thumb with an alpha state.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class ScrollBarThumbDrawer(
    private val vertical: Boolean,
    private val color: Color,
    private val alpha: State<Float>,
    private val thumbOffsetAndLength: ContentDrawScope.() -> Pair<Float, Float>?,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope): Unit = with(drawScope) {
        // Content is drawn first so the thumb lands on top of it.
        drawContent()
        // While the thumb is fully transparent, the bounds callback is not run.
        if (alpha.value > 0f) {
            // A null result from the callback means nothing is painted.
            thumbOffsetAndLength()?.let { (offset, length) ->
                val thickness = ScrollBarThickness.toPx()
                // Thumbs shorter than one pixel are skipped.
                if (length >= 1) {
                    // A vertical thumb sits on the right edge: if the width is 300 px and the
                    // thickness is 4 px, x starts at 296.
                    if (vertical) {
                        drawRect(
                            color = color,
                            topLeft = Offset(size.width - thickness, offset),
                            size = Size(thickness, length),
                            alpha = alpha.value
                        )
                    } else {
                        // A horizontal thumb sits on the bottom edge, inset by the thickness from
                        // the height.
                        drawRect(
                            color = color,
                            topLeft = Offset(offset, size.height - thickness),
                            size = Size(length, thickness),
                            alpha = alpha.value
                        )
                    }
                }
            }
        }
    }
}
