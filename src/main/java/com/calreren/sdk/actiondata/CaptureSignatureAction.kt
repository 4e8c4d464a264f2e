/*
 * Captures a signature image into the box named by the first parameter, suspending until that
 * box's capture view completes. The target must resolve to a SignatureBox whose view is an
 * ImageCaptureViewState. Each failed check logs an error and yields null. Parameters from index 1
 * onward become the capture options.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.SignatureBox
import com.calreren.sdk.ui.CaptureActionParser
import com.calreren.sdk.ui.compose.ImageCaptureViewState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CaptureSignatureAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): Any? {
        val target = params.forIndex(0).resolve(com.google.android.gms.wearable.internal.f_2.d) as JGOBox?
        return when {
            target == null -> {
                context.logger.error("JGOADCaptureSignature", null) { captureSignatureNoTarget() }
                null
            }
            target !is SignatureBox -> {
                context.logger.error("JGOADCaptureSignature", null) { captureSignatureNotSignature() }
                null
            }
            else -> {
                val view = target.view
                if (view !is ImageCaptureViewState) {
                    context.logger.error("JGOADCaptureSignature", null) { captureSignatureNoView() }
                    null
                } else {
                    val options = CaptureActionParser.parseParams(params, 1)
                    try {
                        // suspendCoroutineUninterceptedOrReturn hands the raw continuation to
                        // captureImage, which either returns a result at once or resumes the
                        // continuation later; the resume is not dispatched through an interceptor.
                        suspendCoroutineUninterceptedOrReturn { view.captureImage(options, it) }
                    } catch (e: Throwable) {
                        context.logger.error("JGOADCaptureSignature", e) { captureSignatureFailed() }
                        null
                    }
                }
            }
        }
    }
    companion object {
    }
}
