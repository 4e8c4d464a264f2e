/*
 * Marks monitored variables for refresh and triggers the refresh, taking names from every
 * parameter. variableNames gathers the non-blank names. perform qualifies each name with the
 * current scene root's content id when one exists, then looks it up in the variable monitor.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.VariableNames

class RefreshVariableAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext) {
        // The !! throws when no scene root is current, before any name is processed.
        val struct = context.sceneRoot.current!!
        for (variableName in variableNames()) {
            val monitor = context.variableMonitor
            // Nothing happens while the monitor is disabled, and names the monitor does not find
            // are skipped.
            if (variableName.isNotEmpty() && monitor.config.enabled) {
                var varName = variableName
                val contentId = struct.contentId
                if (contentId != null) {
                    varName = VariableNames.qualifyName(varName, contentId)
                }
                val entry = monitor.find(varName)
                if (entry != null) {
                    entry.info.needsRefresh = true
                    monitor.refresh(entry)
                }
            }
        }
    }

    override fun toString(): String = "REFRESH_VARIABLE>varName=${variableNames().joinToString(",")}"

    fun variableNames(): ArrayList<String> {
        val retval = ArrayList<String>()
        // data[0] is the action's name, so its parameters are indexes 0 until size - 1. With no
        // parameters the loop does not run.
        for (i in 0 until params.model.data.size - 1) {
            for (item in kotlin.jvm.internal.m_2.B0(params.forIndex(i))) {
                if (item.isNotBlank()) {
                    retval.add(item)
                }
            }
        }
        return retval
    }
}
