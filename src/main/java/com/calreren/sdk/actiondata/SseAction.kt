/*
 * Starts a network cache fetch for the box's current scene using the URL from parameter 0. When
 * the URL is missing or blank, it only logs at debug level.
 */
package com.calreren.sdk.actiondata

import kotlin.jvm.internal.m_2

internal class SseAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext) {
        val sseUrl = m_2.A0(params.forIndex(0))
        val trimmedUrl = sseUrl?.trim()

        // The check runs on the trimmed URL, so a value of only spaces counts as missing.
        if (sseUrl == null || trimmedUrl.isNullOrBlank()) {
            context.logger.debug("JGOADSSE", null) { sseMissingUrlMessage() }
        } else {
            context.networkCache.fetch(
                params.box.params.scene,
                trimmedUrl
            )
        }
    }

    override fun toString(): String {
        val sb = StringBuilder("SSE")
        return sb.toString()
    }
}
