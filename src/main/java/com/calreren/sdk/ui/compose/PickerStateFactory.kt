/*
 * Turns a ViewSink into a PickerState by passing it straight through.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.ViewSink

internal object PickerStateFactory : (ViewSink) -> PickerState {
    override fun invoke(viewModel: ViewSink): PickerState = PickerState(viewModel)
}
