/*
 * Turns a SliderBox's current value into a fraction of its min-to-max range and stores it as the
 * SheetState's sheetOffset.
 */
package com.calreren.sdk.ui

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.SliderBox
import com.calreren.sdk.ui.compose.SheetState

internal object SliderValueBinding : (UiEventMarker, SliderBox) -> Unit {
    override fun invoke(state: UiEventMarker, sliderBox: SliderBox) {
        val min = (sliderBox.minValue.value as Number).toFloat()
        val max = (sliderBox.maxValue.value as Number).toFloat()
        val value = b0_2.J(sliderBox.currentValue.value) ?: min

        // Swapping reversed bounds keeps the range positive: min 10 and max 0 give 0 to 10, so a
        // value of 5 gives 0.5.
        val normalizedMin = minOf(min, max)
        val normalizedMax = maxOf(min, max)

        // Position of the current value within the range, from 0 to 1
        val range = normalizedMax - normalizedMin
        // Equal bounds give 0 instead of dividing by zero.
        val offset = if (normalizedMin == normalizedMax) {
            0f
        } else {
            (value - normalizedMin) / range
        }

        (state as SheetState).sheetOffset.value = offset
    }
}
