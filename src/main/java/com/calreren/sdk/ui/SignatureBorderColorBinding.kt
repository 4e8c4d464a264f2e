/*
 * Sets the border color of an ImageCaptureViewState from the signature box's foreground color,
 * resolved with an empty parser state.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.SignatureBox
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.ImageCaptureViewState

internal object SignatureBorderColorBinding : (ActionModel, SignatureBox) -> Unit {
    override fun invoke(target: ActionModel, linkedBox: SignatureBox) {
        val newValue = linkedBox.layout.resolveFgColorOrDefault(ParserState.EMPTY)
        (target as ImageCaptureViewState).borderColor.value = newValue
    }
}
