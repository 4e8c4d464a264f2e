/*
 * Builds a custom analytics event from two request parameters and hands it to the context's
 * tracker.
 */
package com.calreren.sdk.actiondata

import com.bugsnag.android.b0_2
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.report.CustomEvent
import kotlin.jvm.internal.m_2
import kotlinx.serialization.json.JsonObject
import jsonutil.toPlainMap

internal class CustomEventAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext) {
        val name = m_2.A0(params.forIndex(0))
        val dataCode = params.forIndex(1).resolve(ActionValue.RAW)
        // A Map is used as is, and a String is parsed as JSON and kept only if it is an object.
        // Other values, and JSON such as "[1,2]", fall back to an empty map. Every key is turned
        // into its string form.
        val data = when (dataCode) {
            is Map<*, *> -> dataCode
            is String -> dataCode.let {
                val json = JsonParser.parse(it)
                (json as? JsonObject)?.let { jObj ->
                    jObj.toPlainMap()
                }
            }
            else -> null
        }?.mapKeys { (key, _) -> key.toString() }
            ?: mapOf<String, Any?>()
        val event = CustomEvent(name, data)
        context.analytics.tracker.track(event)
    }
}
