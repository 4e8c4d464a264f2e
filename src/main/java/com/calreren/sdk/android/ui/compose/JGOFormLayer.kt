/*
 * Composes a form view model as a Box that carries the state's common modifier and holds one layer
 * for each visual child of the form's box, in order.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.ui.Box as JGOLayerViewModel
import com.calreren.sdk.ui.JGOFormViewModel
import com.calreren.sdk.ui.compose.JGOLayer
import com.calreren.sdk.ui.compose.commonModifier
import com.calreren.sdk.ui.compose.rememberViewState

/**
 * A form draws nothing of its own: its visible fields are drawn inside it.
 */
@Composable
fun JGOFormLayer(viewModel: JGOFormViewModel) {
    val viewState = rememberViewState(viewModel)
    // When hidden, nothing is composed, children included.
    if (!viewState.isVisible()) return

    Box(viewState.commonModifier()) {
        (viewModel as JGOBox).visualChildren.forEach { JGOLayer(it as JGOLayerViewModel) }
    }
}
