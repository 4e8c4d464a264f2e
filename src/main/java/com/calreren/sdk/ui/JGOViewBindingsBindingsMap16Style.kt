package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOSliderBox
import com.calreren.sdk.box.SliderBox
import com.calreren.sdk.box.SliderStyle
import com.calreren.sdk.ui.compose.SheetState
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.HexColor

/**
 * Builds a SliderStyle from the slider box and stores it in sheetContent.
 */
internal object JGOViewBindingsBindingsMap16Style : (UiEventMarker, SliderBox) -> Unit {
    override fun invoke(state: UiEventMarker, sliderBox: SliderBox) {
        // Throws ClassCastException unless the state is a SheetState.
        state as SheetState

        val thumbRadius = sliderBox.thumbRadius.value.toFloat()
        val trackHeight = sliderBox.trackHeight.value.toFloat()

        // Steps of zero or less become 0. Any orientation other than "vertical", in any case,
        // gives HORIZONTAL. Each color that fails to parse uses ColorUtils.fallbackColor.
        state.sheetContent.value =
            SliderStyle(
                thumbRadius = thumbRadius,
                trackHeight = trackHeight,
                thumbColor = HexColor.parse(sliderBox.thumbColor.value) ?: ColorUtils.fallbackColor,
                minTrackColor = HexColor.parse(sliderBox.minTrackColor.value) ?: ColorUtils.fallbackColor,
                maxTrackColor = HexColor.parse(sliderBox.maxTrackColor.value) ?: ColorUtils.fallbackColor,
                steps = sliderBox.steps.value.takeIf { it > 0 } ?: 0,
                orientation = if (sliderBox.orientation.value.equals("vertical", ignoreCase = true)) {
                    JGOSliderBox.Orientation.VERTICAL
                }
                else {
                    JGOSliderBox.Orientation.HORIZONTAL
                }
            )
    }
}
