/*
 * Draws the content, then tints only the padding band. A translucent rect spanning the whole area
 * is clipped with ClipOp.Difference, which excludes the rect inset by the layout's padding.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import com.calreren.sdk.ui.JGOBoxSizing

internal class LayoutBorderDrawer(private val layout: JGOBoxSizing) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = scope.run {
        drawContent()
        val size = this.size
        val left = layout.padding.left.toPx()
        // Right and bottom edges are measured in from the far sides; for example, width 100 with
        // right padding 8 gives 92.
        val right = this.size.width - layout.padding.right.toPx()
        val top = layout.padding.top.toPx()
        val bottom = this.size.height - layout.padding.bottom.toPx()
        // Tints only the padding area outside the inner rect.
        clipRect(left, top, right, bottom, ClipOp.Difference) {
            drawRect(
                color = Color(255, 255, 153, 50),
                size = size,
            )
        }
    }
}
