/*
 * Registers two observers on the listener: a change to the PDF document URI runs PdfUriBinding,
 * and a change to orientation or the continuous flag runs PdfOrientationBinding.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object PdfBindingRegistration: (AttributeListener) -> Unit {
    override fun invoke(receiver: AttributeListener) {
        receiver.observe(
            arrayOf(
                JGONodeAttributeKey.PDF_DOCUMENT_URI,
            ),
            PdfUriBinding
        )

        receiver.observe(
            arrayOf(
                JGONodeAttributeKey.BOX_ORIENTATION,
                JGONodeAttributeKey.PDF_CONTINUOUS
            ),
            PdfOrientationBinding
        )
    }
}
