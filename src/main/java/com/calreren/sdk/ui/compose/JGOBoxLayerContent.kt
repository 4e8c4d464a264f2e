/*
 * Returns a composable lambda for a layout box. The outer box applies scrollingModifier(state),
 * and the inner box gets the state's thumb offset and length through n0_2.h.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.n0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calreren.sdk.ui.JGOLayoutBoxViewModel

internal fun JGOBoxLayerContent(
    state: ScrollBarState,
    viewModel: JGOLayoutBoxViewModel
): @Composable () -> Unit = {
    Box(modifier = scrollingModifier(state)) {
        Box(modifier = n0_2.h(Modifier, state.thumbOffset.value, state.thumbLength.value)) {
            // Children are drawn in visualChildren order, and an empty list leaves the inner box
            // empty.
            for (child in viewModel.visualChildren) {
                JGOLayer(child)
            }
        }
    }
}
