/*
 * Turns a JGOPDFViewModel into a VisibilityViewState by passing the view model straight to
 * VisibilityViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOPDFViewModel

internal object VisibilityViewStateFactory: (JGOPDFViewModel) -> VisibilityViewState {
    override fun invoke(viewModel: JGOPDFViewModel): VisibilityViewState =
        VisibilityViewState(viewModel)
}
