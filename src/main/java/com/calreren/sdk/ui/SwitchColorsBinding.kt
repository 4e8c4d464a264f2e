/*
 * Builds a SwitchStyle from the switch box's four color strings and stores it as the toggle's
 * content.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.SwitchBoxLayout
import com.calreren.sdk.box.SwitchStyle
import com.calreren.sdk.ui.compose.ToggleState
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.HexColorParser

internal object SwitchColorsBinding : (UiNodeMarker, SwitchBoxLayout) -> Unit {
    override fun invoke(target: UiNodeMarker, linkedBox: SwitchBoxLayout) {
        // A thumb color falls back to black whenever HexColorParser.parse returns null.
        val onThumbColor = HexColorParser.parse(linkedBox.onThumbColor.get() as String?) ?: ColorUtils.BLACK
        val offThumbColor = HexColorParser.parse(linkedBox.offThumbColor.get() as String?) ?: ColorUtils.BLACK
        // A track color falls back to transparent instead, so an unset track is not drawn.
        val onTrackColor = HexColorParser.parse(linkedBox.onTrackColor.get() as String?) ?: ColorUtils.TRANSPARENT
        val offTrackColor = HexColorParser.parse(linkedBox.offTrackColor.get() as String?) ?: ColorUtils.TRANSPARENT
        (target as ToggleState).toggleContent.value = SwitchStyle(onThumbColor, offThumbColor, onTrackColor, offTrackColor)
    }
}
