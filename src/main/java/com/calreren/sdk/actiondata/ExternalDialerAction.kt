/*
 * Starts a phone dial for the number in the TEL parameter and reports the attempt. A missing or
 * blank number is only reported, and nothing is launched.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.DialRequest
import com.calreren.sdk.actiondata.`JGOADExternalDialer$Parameters` as Parameters
import com.calreren.sdk.report.JGOReportEventType
import kotlin.Unit as UnitResult

internal class ExternalDialerAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): Any {
        // Trimming first means "  " becomes "", and a null value also becomes "", so both fail the
        // blank check below.
        val number = params.forEnum(Parameters.TEL).asString()?.trim() ?: ""
        if (number.isBlank()) {
            context.report.report(JGOReportEventType.TEL, "number is invalid")
        } else {
            context.report.report(
                JGOReportEventType.TEL,
                "make a phone call",
                hashMapOf("tel" to number)
            )
            // The trimmed number is both the one reported and the one dialled.
            context.intents.launch(DialRequest(number = number))
        }
        return UnitResult
    }

    override fun toString(): String = "EXTERNAL_TRIGGER>mTel:${params.forEnum(Parameters.TEL).asString()}"
}
