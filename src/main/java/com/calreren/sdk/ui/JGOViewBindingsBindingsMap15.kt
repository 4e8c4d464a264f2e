package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBarcodeFormat
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.compose.BarcodeState
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.HexColor

internal object JGOViewBindingsBindingsMap15 : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        // Format and data are observed together, so one handler always writes both values.
        listener.observe(
            JGONodeAttributeKey.BARCODEBOX_FORMAT,
            JGONodeAttributeKey.BARCODEBOX_DATA
        ) { state, box ->
            val formatValue = box.format.value
            // The match on jsonValue ignores case, and an unknown or null format falls back to QR.
            val format = JGOBarcodeFormat.values().firstOrNull { it.jsonValue.equals(formatValue, ignoreCase = true) }
                ?: JGOBarcodeFormat.QR
            // Missing data becomes an empty string, so state.data never receives null.
            val data = box.data.value ?: ""
            state as BarcodeState
            state.format.value = format
            state.data.value = data
        }
        // A color that fails to parse uses ColorUtils.fallbackBarcodeColor.
        listener.observe(
            JGONodeAttributeKey.BOX_COLOR
        ) { state, box ->
            (state as BarcodeState).color.value = HexColor.parse(box.color.value) ?: ColorUtils.fallbackBarcodeColor
        }
    }
}
