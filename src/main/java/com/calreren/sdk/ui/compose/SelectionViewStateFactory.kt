/*
 * Turns a JGOGradientViewModel into a SelectionViewState by passing the view model straight to
 * SelectionViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOGradientViewModel

internal object SelectionViewStateFactory: (JGOGradientViewModel) -> SelectionViewState {
    override fun invoke(viewModel: JGOGradientViewModel): SelectionViewState = SelectionViewState(viewModel)
}
