package com.calreren.sdk.actiondata

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.infra.JGOAppSceneStack

/**
 * NAVIGATE_BACK: shows the scene under the top of the stack again, with its saved box state; the
 * push drops the items above it. With one scene on the stack nothing changes.
 */
internal class NavigateBackAction(private val box: JGOBox?, private val causeType: JGOCauseType) : Action {
    override suspend fun perform(context: ActionContext) {
        val stack = context.sceneStack as JGOAppSceneStack
        stack.snapshot().let { it.getOrNull(it.size - 2) }?.let { stack.push(it, context, causeType, box, 0) }
    }

    override fun toString() = "NAVIGATE_BACK>"
}
