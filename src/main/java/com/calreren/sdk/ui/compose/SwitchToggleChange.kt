/*
 * Builds the switch's toggle handler, which stores the new checked flag in ToggleState and sends
 * it to the switch box as "true" or "false".
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.box.FormFieldBox2
import com.calreren.sdk.box.SwitchBoxLayout
import com.calreren.sdk.ui.JGOSwitchViewModel

@Composable
internal fun JGOSwitchViewModel.switchToggleChange(toggleState: ToggleState): (Boolean) -> Unit = { checked ->
    toggleState.toggleChecked.value = checked
    val formField: FormFieldBox2 = this as SwitchBoxLayout
    formField.updateValue(checked.toString())
}
