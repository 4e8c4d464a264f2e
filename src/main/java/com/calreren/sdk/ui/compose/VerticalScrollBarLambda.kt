/*
 * Acts as a function from a draw scope to the pair that state.calculatePageOffset returns for the
 * drawn height.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.pager.u_2
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class VerticalScrollBarLambda(
    private val state: u_2
) : (DrawScope) -> Pair<Float, Float> {
    override fun invoke(
        drawScope: DrawScope
    ): Pair<Float, Float> {
        // Uses the height here, where the horizontal class passes the width.
        return state.calculatePageOffset(drawScope.size.height)
    }
}
