/*
 * Copies the linked form text box's enabled flag into the text field state's enabled value each
 * time it runs.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.AbstractFormTextBox
import com.calreren.sdk.ui.compose.TextFieldState

/** Binds the text field's enabled state. */
internal object FormTextEnabledBinding: (BindingTarget, AbstractFormTextBox) -> Unit {
    override fun invoke(bind: BindingTarget, linkedBox: AbstractFormTextBox) {
        bind as TextFieldState
        bind.enabled.value = linkedBox.isEnabled()
    }
}
