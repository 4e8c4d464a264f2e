/*
 * Reads a signature box's minimum and maximum line widths as floats and writes them into an
 * ImageCaptureViewState.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.SignatureBox
import com.calreren.sdk.ui.compose.ImageCaptureViewState

internal object SignatureLineWidthBinding : (ActionModel, SignatureBox) -> Unit {
    override fun invoke(target: ActionModel, linkedBox: SignatureBox) {
        val minLineWidth = (linkedBox.minLineWidth.get() as Number).toFloat()
        val maxLineWidth = (linkedBox.maxLineWidth.get() as Number).toFloat()
        (target as ImageCaptureViewState).apply {
            // The minimum width goes into alpha and the maximum into strokeWidth. A non-numeric
            // value throws on the cast above.
            alpha.value = minLineWidth
            strokeWidth.value = maxLineWidth
        }
    }
}
