package com.calreren.sdk.infra

import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.SceneData

/**
 * The scene stack as actions see it (JGOAppSceneStack is the app's): actions replace the whole
 * stack through it.
 */
interface ActionHost {
    suspend fun replaceStack(scenes: List<SceneData>, actionContext: ActionContext, causeType: JGOCauseType)
}
