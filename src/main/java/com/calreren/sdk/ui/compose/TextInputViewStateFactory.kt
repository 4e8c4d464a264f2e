/*
 * Turns a JGOIncludeBoxViewModel into a TextInputViewState by passing the view model straight to
 * TextInputViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOIncludeBoxViewModel

internal object TextInputViewStateFactory : (JGOIncludeBoxViewModel) -> TextInputViewState {
    override fun invoke(viewModel: JGOIncludeBoxViewModel): TextInputViewState =
        TextInputViewState(viewModel)
}
