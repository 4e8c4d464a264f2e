/*
 * Opens a URI in an external app and falls back to a web URL styled the same way. The target is
 * read from the request together with its toolbar colour, icon colour and back-button text. The
 * target is checked with canOpen. All launching is handed to JGOADExternalUrl.doHttpAction, so the
 * chosen request travels through that shared path.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.ExternalAppRequest
import com.calreren.sdk.actiondata.`JGOADExternalApp$Parameters` as Parameters
import com.calreren.sdk.report.JGOReportEventType
import kotlin.Unit as UnitResult

internal class OpenAppAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): Any {
        val urlString = params.forEnum(Parameters.URI).asString()
        val fallbackUrl = params.forEnum(Parameters.FALLBACK_URL).asString()
        val toolbarColor = params.forEnum(Parameters.TOOLBAR_COLOR).asColor()
        val foregroundColor = params.forEnum(Parameters.FOREGROUND_COLOR).asColor()
        val backButtonText = params.forEnum(Parameters.BACK_BUTTON_TEXT).asString()
        // Only null or "" stop the action here. A whitespace-only URI still goes on to the canOpen
        // check.
        if (urlString.isNullOrEmpty()) {
            context.report.report(JGOReportEventType.HTTP, "URL is blank")
            return UnitResult
        }

        // Built once. The fallback branch derives its request from this one with withFallback, so
        // the colours and back-button text carry over.
        val request = ExternalAppRequest(
            url = urlString,
            toolbarColor = toolbarColor,
            iconColor = foregroundColor,
            backButtonText = backButtonText
        )
        context.report.report(
            JGOReportEventType.HTTP,
            "launch uri",
            hashMapOf("url" to urlString)
        )

        // When the request can't be opened, the request carrying the fallback URL goes to
        // ExternalUrlAction with the same styling.
        if (!context.intents.canOpen(request)) {
            // Unlike the primary URI, a whitespace-only fallback is rejected.
            if (fallbackUrl.isNullOrBlank()) {
                context.report.report(JGOReportEventType.HTTP, "Fallback URL is invalid")
                return UnitResult
            }

            JGOADExternalUrl.doHttpAction(request.withFallback(fallbackUrl), context)
        } else {
            // Reached only when canOpen accepts the primary request.
            JGOADExternalUrl.doHttpAction(request, context)
        }

        return UnitResult
    }

    override fun toString(): String = "OPEN_APP"
}
