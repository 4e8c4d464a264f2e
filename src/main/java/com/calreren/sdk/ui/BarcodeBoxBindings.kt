/*
 * Registers two handlers on an AttributeListener that copy a BarcodeBox's attributes into a
 * BarcodeState. A change to either the format or the data attribute updates the state's format and
 * value together, while a color change updates only its color. Each handler casts the state to
 * BarcodeState, so any other state type throws.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.BarcodeBox
import com.calreren.sdk.box.JGOBarcodeFormat
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.compose.BarcodeState
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.HexColorParser

internal object BarcodeBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        // The format is matched without regard to case, so "qr" and "QR" pick the same entry, and
        // a null or unknown value falls back to QR.
        listener.observe(
            JGONodeAttributeKey.BARCODEBOX_FORMAT,
            JGONodeAttributeKey.BARCODEBOX_DATA
        ) { state: BindingTarget, box: BarcodeBox ->
            val formatValue = box.formatParam.value as String?
            val format = JGOBarcodeFormat.values().firstOrNull { it.jsonValue.equals(formatValue, ignoreCase = true) }
                ?: JGOBarcodeFormat.QR
            // Missing data becomes an empty string, so the state's value never receives null.
            val data = box.dataParam.value ?: ""
            state as BarcodeState
            state.format.value = format
            state.value.value = data
        }
        // A color that fails to parse uses ColorUtils.defaultForeground.
        listener.observe(
            JGONodeAttributeKey.BOX_COLOR
        ) { state: BindingTarget, box: BarcodeBox ->
            (state as BarcodeState).color.value = HexColorParser.parse(box.colorParam.value as String?) ?: ColorUtils.defaultForeground
        }
    }
}
