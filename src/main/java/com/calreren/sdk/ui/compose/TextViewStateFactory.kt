/*
 * Turns a JGORadialGradientViewModel into a TextViewState by passing the view model straight to
 * TextViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGORadialGradientViewModel

internal object TextViewStateFactory: (JGORadialGradientViewModel) -> TextViewState {
    override fun invoke(viewModel: JGORadialGradientViewModel): TextViewState = TextViewState(viewModel)
}
