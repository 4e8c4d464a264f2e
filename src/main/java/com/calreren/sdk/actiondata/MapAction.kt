/*
 * Opens a map for a query or a coordinate pair taken from the first four request parameters, with
 * zoom at index 3. When neither a query nor a coordinate is given, it reports a MAP error instead.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.MapRequest
import com.calreren.sdk.report.JGOReportEventType
import kotlin.jvm.internal.m_2

internal class MapAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext) {
        val q = m_2.A0(params.forIndex(0))
        val lat = m_2.l0(params.forIndex(1))
        val lng = m_2.l0(params.forIndex(2))
        val zoom = m_2.r0(params.forIndex(3))
        val query = MapRequest(
            query = q,
            latitude = lat,
            longitude = lng,
            zoomLevel = zoom
        )
        when {
            // The error needs a null or blank query and both coordinates null. With lat set and
            // lng null, the intent still launches.
            q.isNullOrBlank() && lat == null && lng == null ->
                context.report.reportError(JGOReportEventType.MAP, "Missing query or lat/lng params")
            else -> context.intents.launch(query)
        }
    }
    /**
     * Rebuilds the description from the same four parameters that perform reads, on each call.
     */
    override fun toString(): String {
        val sb = StringBuilder("MAP>")
        sb.append("q=${m_2.A0(params.forIndex(0))}")
        sb.append(",lat=${m_2.l0(params.forIndex(1))}")
        sb.append(",lng=${m_2.l0(params.forIndex(2))}")
        sb.append(",zoom=${m_2.r0(params.forIndex(3))}")
        return sb.toString()
    }
}
