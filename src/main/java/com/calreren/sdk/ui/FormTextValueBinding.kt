/*
 * Copies the box's current value into the text field state's text and turns a null value into an
 * empty string.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.ui.compose.TextFieldState

internal object FormTextValueBinding: (BindingTarget, AbstractFormTextBox) -> Unit {
    override fun invoke(bind: BindingTarget, linkedBox: AbstractFormTextBox) {
        bind as TextFieldState
        bind.text.value = (linkedBox.currentValue.value as String?).orEmpty()
    }
}
