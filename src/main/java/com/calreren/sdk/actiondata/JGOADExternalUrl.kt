package com.calreren.sdk.actiondata

import com.calreren.sdk.ExternalAppRequest
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.report.JGOReportEventType

import java.util.HashMap

internal class JGOADExternalUrl {
    companion object {
        /**
         * The returned action builds a new request from the captured url each time it is invoked.
         */
        fun getActionForUrl(url: String): InvokableAction =
            InvokableAction { context -> doHttpAction(ExternalAppRequest(url), context) }

        suspend fun doHttpAction(request: ExternalAppRequest, context: ActionContext) {
            // The checks below test the incoming url, except the campaign fallback, which tests
            // the rewritten one; only the request that is sent is replaced.
            var modifiedRequest = request
            val url = modifiedRequest.url
            if (url.isBlank()) {
                context.report.report(JGOReportEventType.HTTP, "URL is invalid")
            } else {
                val eventData = HashMap<String, String>()
                eventData["url"] = url
                context.report.reportEvent(
                    JGOReportEventType.HTTP,
                    "launch url",
                    eventData,
                )
                val propertyCode = context.propertyManager.activePropertyCode
                if (context.propertyManager.hasProperty(
                        PropertyCode("trop")
                    ) && url == "sample-tw://"
                ) {
                    // Patron details are passed on as base64-encoded JSON.
                    val vr = context.variableRepository
                    // Missing values and values that are not strings become empty strings, so the
                    // JSON always has all four fields.
                    val patronId = (vr.getValue("patronId") as? String ?: "").jsonEscaped()
                    val propId = (vr.getValue("Casino") as? String ?: "").jsonEscaped()
                    val tropAdvId = (vr.getValue("AccNum") as? String ?: "").jsonEscaped()
                    val lastName = (vr.getValue("LName") as? String ?: "").jsonEscaped()
                    val data = """{"userId":"$patronId","propId":"$propId","tropAdvID":"$tropAdvId","lastName":"$lastName","source":"Sample"}"""
                    val appLaunchData = com.bugsnag.android.b0_2.B(data.encodeToByteArray())
                    val fullUrl = url + "appLaunch?data=$appLaunchData"
                    modifiedRequest = ExternalAppRequest.withUrl(request, fullUrl)
                }

                if (context.intents.tryHandle(modifiedRequest)) {
                    return
                }

                if (propertyCode.code == "ddaz" && url.startsWith("ddc://")) {
                    val newRequest = ExternalAppRequest.withUrl(
                        modifiedRequest,
                        "https://play.google.com/store/apps/details?id=APP_ID&hl=en",
                    )
                    doHttpAction(newRequest, context)
                } else if (
                    context.propertyManager.hasProperty(PropertyCode("trop")) &&
                    modifiedRequest.url.startsWith("sample-tw://appLaunch?")) {
                    // Keeps the query part, starting at '?'.
                    val urlEnd = modifiedRequest.url.substring(21)
                    ExternalAppRequest.withUrl(
                        modifiedRequest,
                        "https://campaign.partner.example/CAMPAIGN_ID$urlEnd",
                    ).also { doHttpAction(it, context) }
                } else {
                    context.intents.launch(modifiedRequest)
                }
            }
        }

        // Escapes characters that would otherwise end or break a JSON string value.
        private fun String.jsonEscaped(): String = replace("\\", "\\\\").replace("\"", "\\\"")
    }
}
