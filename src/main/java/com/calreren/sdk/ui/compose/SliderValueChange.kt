/*
 * Builds the slider's change handler. It stores the raw position in SheetState and pushes a scaled
 * value to the slider box as text.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.bugsnag.android.b0_2
import com.calreren.sdk.box.SliderBox
import com.calreren.sdk.ui.JGOSliderViewModel

/**
 * For example, min 10, max 20 and position 0.25 give 12.5 before b0_2.R.
 */
@Composable
internal fun JGOSliderViewModel.sliderValueChange(sheetState: SheetState) = { value: Float ->
    sheetState.sheetOffset.value = value
    val sliderBox = this as SliderBox
    val min = (sliderBox.minValue.value as Number).toFloat()
    val max = (sliderBox.maxValue.value as Number).toFloat()
    // Map the slider position (0..1) onto the box's min..max range
    sliderBox.updateValue(b0_2.R(((max - min) * value) + min).toString())
}
