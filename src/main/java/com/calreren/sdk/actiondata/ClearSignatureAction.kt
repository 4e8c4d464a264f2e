package com.calreren.sdk.actiondata

import com.calreren.sdk.box.SignatureBox
import com.calreren.sdk.ui.compose.ImageCaptureViewState

class ClearSignatureAction(private val params: ActionRequest) : Action {

    companion object {}

    override suspend fun perform(context: ActionContext) {
        val target = params.forIndex(0).asBox() ?: run {
            context.logger.warn("JGOADClearSignature", null) {
                "no target layer found"
            }
            return
        }
        if (target !is SignatureBox) {
            context.logger.warn("JGOADClearSignature", null) {
                "target layer is not a Signature layer"
            }
            return
        }
        // The blank flag is set even when the view is not an ImageCaptureViewState and so keeps its image.
        target.isBlank.value = true
        (target.view as? ImageCaptureViewState)?.clearImage?.invoke()
    }
}
