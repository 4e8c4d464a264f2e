package com.calreren.sdk.ui

import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.ui.compose.TextFieldState

internal object FormTextValueBinding: (FormTextBindingHost, AbstractFormTextBox) -> Unit {
    override fun invoke(bind: FormTextBindingHost, linkedBox: AbstractFormTextBox) {
        bind as TextFieldState
        // A null current value shows as an empty field.
        bind.valueState.value = linkedBox.currentValue.value.orEmpty()
    }
}
