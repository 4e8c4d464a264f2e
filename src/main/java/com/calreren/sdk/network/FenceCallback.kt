package com.calreren.sdk.network

import com.calreren.sdk.network.models.JGOFencesModel
import kotlinx.coroutines.CoroutineScope

/**
 * What GeofenceTrigger runs on its executor when [fence] is entered or left. The code only says the
 * task acts on the fence action's parsed parameters with the event's contexts; here (a guess from
 * the names) they are submitted to the server as one form, and the answer is logged under the fence.
 * An empty action (null parameters) does nothing.
 */
class FenceCallback(private val trigger: GeofenceTrigger, private val fence: JGOFencesModel.Fence) {
    fun task(params: Map<*, *>?, contexts: Map<*, *>): suspend CoroutineScope.() -> Unit = {
        if (params != null) {
            val data = buildMap { (contexts + params).forEach { (key, value) -> put(key.toString(), value.toString()) } }
            try {
                val answer = trigger.config.submit(data)
                trigger.logger.debug("JGOFencesTrigger") { "fence ${fence.fenceId}: success=${answer.success}" }
            } catch (e: JGONetworkError) {
                trigger.logger.debug("JGOFencesTrigger", e) { "fence ${fence.fenceId}: action failed" }
            }
        }
    }
}
