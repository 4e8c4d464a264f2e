/*
 * Turns a recipient number and an optional body into a text message request and launches it
 * through the context's intents, after reporting an SMS event that carries the trimmed number; a
 * blank or missing number is reported as invalid and nothing is launched.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.TextMessageRequest
import com.calreren.sdk.report.JGOReportEventType

import java.util.HashMap

internal class JGOADExternalSms(
    private val params: ActionRequest,
) : Action {
    override suspend fun perform(context: ActionContext) {
        val to = kotlin.jvm.internal.m_2.A0(params.forIndex(0))?.trim()
        if (to.isNullOrBlank()) {
            context.report.report(JGOReportEventType.SMS, "number is invalid")
        } else {
            val eventData = HashMap<String, String>()
            eventData["sms"] = to
            context.report.reportEvent(
                JGOReportEventType.SMS,
                "send an SMS",
                eventData,
            )
            // A blank body is sent as null rather than as an empty string.
            val body = kotlin.jvm.internal.m_2.A0(params.forIndex(1))?.takeUnless { it.isBlank() }
            val adData = TextMessageRequest(recipient = to, body = body)
            context.intents.launch(adData)
        }
    }

    override fun toString(): String = "EXTERNAL_TRIGGER>mSms:${kotlin.jvm.internal.m_2.A0(params.forIndex(0))}"
}
