/*
 * Action that replaces the whole scene stack with the given scenes and tags the change with the
 * app-launch cause.
 */
package com.calreren.sdk.network

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.SceneData

internal class LaunchRootSceneAction(private val actions: List<SceneData>) : Action {
    override suspend fun perform(context: ActionContext) {
        context.sceneStack.replaceStack(actions, context, JGOCauseType.CT_APP_LAUNCH)
    }
}
