/*
 * Acts as a function from a draw scope to the pair that state.calculatePageOffset returns for the
 * drawn width.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.pager.u_2
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class HorizontalScrollBarLambda(
    private val state: u_2
) : (DrawScope) -> Pair<Float, Float> {
    override fun invoke(
        drawScope: DrawScope
    ): Pair<Float, Float> {
        // Uses the width here, where the vertical class passes the height.
        return state.calculatePageOffset(drawScope.size.width)
    }
}
