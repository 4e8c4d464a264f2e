/*
 * Publishes the PDF box's URI as the view state value and maps null, empty or whitespace-only
 * strings to null.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.PdfBox
import com.calreren.sdk.ui.compose.VisibilityViewState

/** Binds the PDF document URI. */
internal object PdfUriBinding: (PdfView, PdfBox) -> Unit {
    override fun invoke(bind: PdfView, linkedBox: PdfBox) {
        val uri = (linkedBox.pdfUri.value as String?)
            ?.takeIf { it.isNotBlank() }

        (bind as VisibilityViewState).value.value =  uri
    }
}
