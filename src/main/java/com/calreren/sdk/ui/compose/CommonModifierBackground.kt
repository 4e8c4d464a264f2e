/*
 * Draws the content, then covers the whole drawing area with a translucent fixed-color rectangle
 * on top of it.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal object CommonModifierBackground : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = scope.run {
        drawContent()
        drawRect(color = Color(0, 165, 242, 50), size = this.size)
    }
}
