package com.calreren.sdk.android.ui.view

import android.content.Context
import android.view.View
import com.calreren.sdk.ui.compose.BarcodeState

/**
 * The view of a barcode box: it holds the format, data and colour its view state gives. No barcode
 * encoder is on the build's class path, so it draws no bars.
 */
class JGOBarcodeView(context: Context) : View(context) {
    var format: Any? = null
    var data: String = ""
    var color: Any? = null

    fun update(state: BarcodeState) {
        format = state.format.value
        data = state.value.value as String
        color = state.color.value
        invalidate()
    }
}
