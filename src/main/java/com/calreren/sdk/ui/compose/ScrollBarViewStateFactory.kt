/*
 * Turns a JGOLayoutBoxViewModel into a ScrollBarViewState by passing the view model straight to
 * ScrollBarViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOLayoutBoxViewModel

internal object ScrollBarViewStateFactory : (JGOLayoutBoxViewModel) -> ScrollBarViewState {
    override fun invoke(viewModel: JGOLayoutBoxViewModel): ScrollBarViewState =
        ScrollBarViewState(viewModel)
}
