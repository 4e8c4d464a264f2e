/*
 * Turns the two capture action types into handlers that call the subclass's suspend capture
 * methods and return their result. A capture event is reported only when that result is non-blank,
 * and any other action type gets no action. Share action, web messages and embeds are final
 * no-ops, so a subclass supplies only the two capture methods.
 */
package com.calreren.sdk.integration.IDComply

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionRequest
import com.calreren.sdk.actiondata.JGOActionType.IDCOMPLY_CAPTURE_DOCUMENT
import com.calreren.sdk.actiondata.JGOActionType.IDCOMPLY_CAPTURE_SELFIE
import com.calreren.sdk.actiondata.LambdaActionHandler
import com.calreren.sdk.box.EmbedType
import com.calreren.sdk.infra.ActionExtension
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.CaptureActionParser
import com.calreren.sdk.ui.CaptureOptions
import functions.ShareAction

abstract class JGOIDComplyExtension : ActionExtension {
    final override fun getShareAction(): ShareAction? = null

    final override fun getAction(params: ActionRequest): Action? {
        return when (params.actionType) {
            IDCOMPLY_CAPTURE_DOCUMENT -> LambdaActionHandler { context ->
                val captureParams = CaptureActionParser.parseParamsFirst(params)
                val result = captureDocument(captureParams)
                // Only report a capture when something was actually returned
                if (!result.isNullOrBlank()) {
                    context.report.report(JGOReportEventType.IDCOMPLY_DOCUMENT_CAPTURED, "Captured document")
                }
                result
            }
            // This branch matches the document branch but calls captureSelfie and reports the
            // selfie event type.
            IDCOMPLY_CAPTURE_SELFIE -> LambdaActionHandler { context ->
                val captureParams = CaptureActionParser.parseParamsFirst(params)
                val result = captureSelfie(captureParams)
                // A null, empty or whitespace-only result skips the report but is still returned
                // unchanged as the handler's result.
                if (!result.isNullOrBlank()) {
                    context.report.report(JGOReportEventType.IDCOMPLY_SELFIE_CAPTURED, "Captured selfie")
                }
                result
            }
            else -> null
        }
    }

    /**
     * Returning null or a blank string means the handler reports no capture event.
     */
    protected abstract suspend fun captureDocument(options: CaptureOptions): String?

    protected abstract suspend fun captureSelfie(options: CaptureOptions): String?

    final override fun onWebMessage(map: Map<*, *>) {}

    final override suspend fun getEmbed(type: EmbedType): Any? = null

    companion object
}
