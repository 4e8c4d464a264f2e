/*
 * Shows the text field's error when the box's validation valid value is false; that value must be
 * a non-null Boolean.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.ui.compose.TextFieldState

internal object FormTextErrorBinding: (BindingTarget, AbstractFormTextBox) -> Unit {
    override fun invoke(bind: BindingTarget, linkedBox: AbstractFormTextBox) {
        bind as TextFieldState
        bind.errorVisible.value = !(linkedBox.validation.valid.value as Boolean)
    }
}
