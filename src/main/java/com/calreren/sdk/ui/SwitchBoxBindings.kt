/*
 * Wires a switch box's four colors, enabled flag and current value to three separate handlers.
 * Each handler updates only its own part of the toggle state when its keys change.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object SwitchBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        // A change to any one of the four colors rebuilds the whole SwitchStyle.
        listener.observe(
            arrayOf(
                JGONodeAttributeKey.SWITCHBOX_ON_THUMB_COLOR,
                JGONodeAttributeKey.SWITCHBOX_OFF_THUMB_COLOR,
                JGONodeAttributeKey.SWITCHBOX_ON_TRACK_COLOR,
                JGONodeAttributeKey.SWITCHBOX_OFF_TRACK_COLOR
            ),
            SwitchColorsBinding
        )
        listener.observe(arrayOf(JGONodeAttributeKey.FORMFIELDBOX_ENABLED), SwitchEnabledBinding)
        listener.observe(arrayOf(JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE), SwitchCheckedBinding)
    }
}
