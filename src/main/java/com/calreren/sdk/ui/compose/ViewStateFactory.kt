/*
 * Turns a ViewTarget into a ViewState by passing it straight to ViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.ViewTarget

internal object ViewStateFactory: (ViewTarget) -> ViewState {
    override fun invoke(viewModel: ViewTarget): ViewState = ViewState(viewModel)
}
