/*
 * Opens a mail composer from positional parameters: address at 0, subject at 1, body at 2. It
 * reports the attempt before the launch.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.MailtoRequest
import com.calreren.sdk.report.JGOReportEventType
import kotlin.Unit as UnitResult

internal class ExternalEmailAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): Any {
        // A missing address becomes "". The address is not validated, so the report and the launch
        // both go ahead with it.
        val address = (params.forIndex(0).asString())?.trim() ?: ""
        context.report.report(
            JGOReportEventType.MAILTO,
            "send an email",
            hashMapOf("mailto" to address)
        )
        // A blank subject or body becomes null, so the request treats "" and "   " as absent.
        context.intents.launch(
            request = MailtoRequest(
                address = address,
                subject = params.forIndex(1).asString()?.takeIf { it.isNotBlank() },
                body = params.forIndex(2).asString()?.takeIf { it.isNotBlank() },
            )
        )
        return UnitResult
    }

    override fun toString(): String = "EXTERNAL_TRIGGER>mMailto:${params.forIndex(0).asString()}"
}
