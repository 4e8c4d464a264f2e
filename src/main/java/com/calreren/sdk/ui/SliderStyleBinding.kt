/*
 * Builds a SliderStyle from a SliderBox's size, color, step and orientation attributes and stores
 * it as the SheetState's sheetContent. The whole style is rebuilt on each call, so every field
 * reflects the box's current values. The cast to SheetState throws for any other state type.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.`JGOSliderBox$Orientation`
import com.calreren.sdk.box.SliderBox
import com.calreren.sdk.box.SliderStyle
import com.calreren.sdk.ui.compose.SheetState
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.HexColorParser

internal object SliderStyleBinding : (UiEventMarker, SliderBox) -> Unit {
    override fun invoke(state: UiEventMarker, sliderBox: SliderBox) {
        state as SheetState

        // Both sizes must be numbers, because a null or non-numeric value makes the cast throw
        // before any style is built.
        val thumbRadius = (sliderBox.thumbRadius.value as Number).toFloat()
        val trackHeight = (sliderBox.trackHeight.value as Number).toFloat()

        // Steps of zero or less become 0. Any orientation other than "vertical", in any case,
        // gives HORIZONTAL. Each color that fails to parse uses ColorUtils.defaultColor.
        state.sheetContent.value =
            SliderStyle(
                thumbRadius,
                trackHeight,
                HexColorParser.parse(sliderBox.thumbColor.value as String?) ?: ColorUtils.defaultColor,
                HexColorParser.parse(sliderBox.minTrackColor.value as String?) ?: ColorUtils.defaultColor,
                HexColorParser.parse(sliderBox.maxTrackColor.value as String?) ?: ColorUtils.defaultColor,
                (sliderBox.steps.value as Number).toInt().takeIf { it > 0 } ?: 0,
                if ((sliderBox.orientation.value as String?).equals("vertical", ignoreCase = true)) {
                    // For example, "VERTICAL" gives VERTICAL, while a null orientation gives
                    // HORIZONTAL.
                    `JGOSliderBox$Orientation`.VERTICAL
                }
                else {
                    `JGOSliderBox$Orientation`.HORIZONTAL
                }
            )
    }
}
