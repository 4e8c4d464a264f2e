package com.calreren.sdk.network

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.SceneData

/**
 * Replaces the scene stack with the force-upgrade scene the server named; the upgrade stays pending
 * in the store until the switch has run.
 */
internal class ForceUpgradeSceneChange(
    private val handler: NavigationHandler,
    private val target: SceneData,
) : Action {
    override suspend fun perform(context: ActionContext): Any? {
        val result = context.sceneStack.replaceStack(listOf(target), context, JGOCauseType.CT_FORCE_UPGRADE)
        handler.store.forceUpgradePending = false
        return result
    }

    override fun toString() = "forceUpgrade"
}
