package com.calreren.sdk.actiondata

import kotlin.jvm.internal.m_2

/**
 * CHANGE_TRAY action handler used to change the contents of the tray.
 *
 * Parameters:
 * 0) scene id
 * 1) optional content id
 */
internal class JGOADChangeTray(private val params: ActionRequest) : Action {

    override suspend fun perform(context: ActionContext) {
        // Without a scene from parameter 0 the tray is left unchanged; the content id may still be
        // null.
        val scene = m_2.y0(params.forIndex(0)) ?: return
        val contentId = m_2.g0(params.forIndex(1))
        context.taskLauncher.changeTray(scene, contentId)
    }

    override fun toString(): String =
        "CHANGE_TRAY>,tId=${m_2.y0(params.forIndex(0))},cId=${m_2.g0(params.forIndex(1))}"
}
