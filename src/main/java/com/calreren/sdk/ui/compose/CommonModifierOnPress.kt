/*
 * Callback that forwards a press to the state's view model, cast to JGOBox.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.box.JGOBox

internal class CommonModifierOnPress(private val state: JGOViewModelState) : () -> Unit {
    override fun invoke() {
        (state.viewModel as JGOBox).onPress()
    }
}
