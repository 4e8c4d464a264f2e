/*
 * Resolves the linked form text box's foreground color against ParserState.EMPTY and pushes it
 * into the text field state; a target that is not a TextFieldState makes the cast throw.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.TextFieldState

internal object FormTextColorBinding: (BindingTarget, AbstractFormTextBox) -> Unit {
    override fun invoke(bind: BindingTarget, linkedBox: AbstractFormTextBox) {
        bind as TextFieldState
        bind.color.value = linkedBox.layout.resolveFgColorOrDefault(ParserState.EMPTY)
    }
}
