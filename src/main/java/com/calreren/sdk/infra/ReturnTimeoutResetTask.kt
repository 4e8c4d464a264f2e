package com.calreren.sdk.infra

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.network.buildSceneData
import com.calreren.sdk.persistent.AppPersistentStore

/** After the app stayed away past its return timeout, the scene stack starts again from the home scene. */
internal class ReturnTimeoutResetTask(private val guard: ReturnTimeoutGuard) : Action {
    override suspend fun perform(context: ActionContext): Any? {
        val settings = guard.settings as AppPersistentStore
        val home = buildSceneData(sceneId = settings.homeScene, params = settings.homeSceneParams)
        return context.sceneStack.replaceStack(listOf(home), context, JGOCauseType.CT_APP_LAUNCH)
    }
}
