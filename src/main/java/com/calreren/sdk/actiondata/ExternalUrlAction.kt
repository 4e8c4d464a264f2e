/*
 * Opens an external URL built from the parameters: URL at index 0, dialog and external values at 1
 * and 2, and title at 3. A null or blank URL only reports an HTTP log event. Otherwise the request
 * goes to doHttpAction on the executor's foreground dispatcher.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.ExternalAppRequest
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.actiondata.JGOADExternalUrl.Companion.doHttpAction
import kotlinx.coroutines.withContext

class ExternalUrlAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext) {
        val mUrl = kotlin.jvm.internal.m_2.A0(params.forIndex(0))
        if (mUrl.isNullOrBlank()) {
            context.report
                .reportLogEvent(
                    JGOReportEventType.HTTP,
                    "URL is invalid",
                )
        } else {
            val request = ExternalAppRequest(
                url = mUrl,
                dialog = kotlin.jvm.internal.m_2.f0(params.forIndex(1)),
                external = kotlin.jvm.internal.m_2.f0(params.forIndex(2)),
                title = kotlin.jvm.internal.m_2.A0(params.forIndex(3)),
            )

            val dispatcher = context.executor.foregroundDispatcher

            // withContext suspends perform until doHttpAction finishes on the foreground
            // dispatcher, so the action completes only after the request is handled.
            withContext(dispatcher) {
                doHttpAction(request, context)
            }
        }
    }

    override fun toString(): String {
        return "EXTERNAL_TRIGGER>mUrl:${kotlin.jvm.internal.m_2.A0(params.forIndex(0))}"
    }

    companion object
}
