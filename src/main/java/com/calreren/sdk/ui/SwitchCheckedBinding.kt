/*
 * Mirrors the switch box's current value into the toggle's checked state.
 */
package com.calreren.sdk.ui

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.SwitchBoxLayout
import com.calreren.sdk.ui.compose.ToggleState

internal object SwitchCheckedBinding : (UiNodeMarker, SwitchBoxLayout) -> Unit {
    override fun invoke(target: UiNodeMarker, linkedBox: SwitchBoxLayout) {
        // When b0_2.F yields null, the switch shows as unchecked.
        val value = (b0_2.F(linkedBox.currentValue.get()) ?: false)
        (target as ToggleState).toggleChecked.value = value
    }
}
