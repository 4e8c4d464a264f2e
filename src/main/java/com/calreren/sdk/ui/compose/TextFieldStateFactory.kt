/*
 * Turns a JGOTextFieldViewModel into a TextFieldState by passing it straight to TextFieldState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.JGOTextFieldViewModel

internal object TextFieldStateFactory: (JGOTextFieldViewModel) -> TextFieldState {
    override fun invoke(viewModel: JGOTextFieldViewModel): TextFieldState = TextFieldState(viewModel)
}
