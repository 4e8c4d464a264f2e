/*
 * Wires signature boxes so that a foreground color change updates the border, and any line width
 * change updates the stroke settings.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object SignatureBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        listener.observe(arrayOf(JGONodeAttributeKey.BOX_FG_COLOR), SignatureBorderColorBinding)
        // Both width keys share one handler, so a change to either one rereads the minimum and the
        // maximum together.
        listener.observe(
            arrayOf(JGONodeAttributeKey.SIGNATURE_MIN_LINE_WIDTH, JGONodeAttributeKey.SIGNATURE_MAX_LINE_WIDTH),
            SignatureLineWidthBinding
        )
    }
}
