/*
 * Provides two capture actions, each awaiting the adapter when run. Document capture repeats until
 * an image meets the minimum width and height from the first two parameters, calling confirmRetake
 * before each retry. Selfie capture runs once. Both report an event after a successful capture.
 * Other action types, sharing and embeds yield null, and web messages are ignored.
 */
package com.calreren.sdk.integration.acuant

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionRequest
import com.calreren.sdk.actiondata.JGOActionType.ACUANT_CAPTURE_DOCUMENT
import com.calreren.sdk.actiondata.JGOActionType.ACUANT_CAPTURE_SELFIE
import com.calreren.sdk.actiondata.LambdaActionHandler
import com.calreren.sdk.actiondata.param
import com.calreren.sdk.box.EmbedType
import com.calreren.sdk.infra.ActionExtension
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.CaptureActionParser
import functions.ShareAction
import kotlinx.coroutines.Deferred

internal abstract class JGOAcuantExtension : ActionExtension
{
    private val adapter: Deferred<AcuantAdapter> by Companion

    override fun getAction(params: ActionRequest): Action? = when (params.actionType)
    {
        ACUANT_CAPTURE_DOCUMENT -> LambdaActionHandler {
            // Missing or non-numeric values become 0, which any non-negative size passes. So with
            // no parameters the first capture is returned.
            val minWidth = params.param(0)?.toIntOrNull() ?: 0
            val minHeight = params.param(1)?.toIntOrNull() ?: 0
            var capture: AcuantCapture? = null
            while (true)
            {
                // Capture options follow the width and height parameters
                capture = adapter.await().captureDocument(CaptureActionParser.parseParams(params, 2))
                // A null capture ends the action with null. Copying into a val gives the size
                // checks a non-null value.
                val captured = capture ?: return@LambdaActionHandler null
                logger.d("JGOAcuant", null) { "Captured document: $capture" }
                // This event is reported for every capture, including ones later rejected for
                // size.
                report.event(JGOReportEventType.ACUANT_DOCUMENT_CAPTURED, "Captured document")
                // Example: with minimums 1000 and 800, a 1200 by 700 capture fails on height, so
                // confirmRetake decides between another capture and returning null.
                if (captured.width >= minWidth && captured.height >= minHeight)
                {
                    return@LambdaActionHandler captured
                }
                if (!confirmRetake())
                {
                    return@LambdaActionHandler null
                }
            }
        }
        ACUANT_CAPTURE_SELFIE -> LambdaActionHandler {
            adapter.await().captureSelfie(CaptureActionParser.parseParamsFirst(params))?.also {
                // A blank selfie result is still returned but reports no event.
                if (it.isNotBlank())
                {
                    report.event(JGOReportEventType.ACUANT_SELFIE_CAPTURED, "Captured selfie")
                }
            }
        }
        else -> null
    }

    override fun getShareAction(): ShareAction? = null
    override suspend fun getEmbed(type: EmbedType): Any? = null
    override fun onWebMessage(map: Map<*, *>) {}

    companion object
}
