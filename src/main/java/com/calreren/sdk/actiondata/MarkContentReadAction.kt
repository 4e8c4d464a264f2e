/*
 * Marks a content item read or unread through the variable monitor, taking the content id from
 * index 1 and the flag from index 0.
 */
package com.calreren.sdk.actiondata

import kotlin.jvm.internal.m_2

internal class MarkContentReadAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext) {
        val contentId = m_2.g0(params.forIndex(1))
        // With fewer than two data entries the flag defaults to true. Otherwise only a value equal
        // to true marks the item read, so null or false gives false.
        val read = if (params.model.data.size - 1 > 0) {
            m_2.d0(params.forIndex(0)) == true
        } else {
            true
        }
        context.variableMonitor.markContentRead(contentId, read)
    }

    override fun toString(): String {
        val sb = StringBuilder("MARK_CONTENT_READ>")
        sb.append(
            if (params.model.data.size - 1 > 0) {
                (m_2.d0(params.forIndex(0)) == true)
            } else {
                true
            }
        )
        sb.append(",cId=${m_2.g0(params.forIndex(1))}")
        return sb.toString()
    }
}
