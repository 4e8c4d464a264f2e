/*
 * Binds a linear gradient box to a selection view state: one observer covers the angle and both
 * colours and opacities, and a change to any of them replaces the selection with GradientParams
 * built from the whole box.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.LinearGradientBox
import com.calreren.sdk.box.params.JGONodeAttributeKey.*
import com.calreren.sdk.ui.compose.SelectionViewState

internal object GradientBoxBindings : AttributeBindings<LinearGradientBox, SelectionViewState> {
    override fun invoke(listener: BoxAttributeListener<LinearGradientBox, SelectionViewState>) {
        with(listener) {
            observe(
                GRADIENTBOX_ANGLE,
                GRADIENTBOX_START_COLOR, GRADIENTBOX_END_COLOR,
                GRADIENTBOX_START_OPACITY, GRADIENTBOX_END_OPACITY
            ) { box ->
                selection.value = GradientParams(box)
            }
        }
    }
}
