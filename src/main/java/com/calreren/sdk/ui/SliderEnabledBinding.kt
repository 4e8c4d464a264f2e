/*
 * Shows or hides the sheet by copying the slider's isEnabled into a SheetState's sheetVisible.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.SliderBox
import com.calreren.sdk.ui.compose.SheetState

internal object SliderEnabledBinding : (UiEventMarker, SliderBox) -> Unit {
    override fun invoke(state: UiEventMarker, sliderBox: SliderBox) {
        (state as SheetState).sheetVisible.value = sliderBox.isEnabled
    }
}
