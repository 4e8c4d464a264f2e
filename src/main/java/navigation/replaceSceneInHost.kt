package navigation

import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.actiondata.NavigationAction
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.ActionHost

/** Replaces the top scene of theScreen (the context's scene stack) with sceneData: one scene popped, then sceneData pushed. */
internal suspend fun replaceSceneInHost(
    theScreen: ActionHost,
    sceneData: SceneDataImpl,
    context: ActionContext,
    actionState: JGOCauseType,
    box: JGOBox,
) {
    NavigationAction(actionState, sceneData, box, null, 1).perform(context)
}
