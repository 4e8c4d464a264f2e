/*
 * Copies whether the switch box is enabled into the toggle's enabled state on each change.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.SwitchBoxLayout
import com.calreren.sdk.ui.compose.ToggleState

internal object SwitchEnabledBinding : (UiNodeMarker, SwitchBoxLayout) -> Unit {
    override fun invoke(target: UiNodeMarker, linkedBox: SwitchBoxLayout) {
        (target as ToggleState).toggleEnabled.value = linkedBox.isEnabled()
    }
}
