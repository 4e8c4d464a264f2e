/*
 * Writes two flags to the PDF view state: visible is true only for a VERTICAL orientation, and
 * hidden takes the box's continuous value, which must be a non-null Boolean.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOLayoutDirection
import com.calreren.sdk.box.PdfBox
import com.calreren.sdk.ui.compose.VisibilityViewState

/** Binds the PDF orientation and continuous flag. */
internal object PdfOrientationBinding: (PdfView, PdfBox) -> Unit {
    override fun invoke(bind: PdfView, linkedBox: PdfBox) {
        val isVertical = when (linkedBox.orientation.value) {
            JGOLayoutDirection.VERTICAL -> true
            else -> false
        }

        val displayAsTwoPages = linkedBox.continuous.value as Boolean
        (bind as VisibilityViewState).apply {
            visible.value = isVertical
            hidden.value = displayAsTwoPages
        }
    }
}
