/*
 * Turns a JGOSwitchViewModel into a ToggleState by passing it straight to ToggleState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOSwitchViewModel

internal object ToggleStateFactory: (JGOSwitchViewModel) -> ToggleState {
    override fun invoke(viewModel: JGOSwitchViewModel): ToggleState = ToggleState(viewModel)
}
