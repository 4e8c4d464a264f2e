package navigation

import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.actiondata.NavigationAction
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.params.SceneDataImpl
import com.calreren.sdk.infra.ActionHost

/** Pushes scene onto this scene stack as a navigation with the given cause and source box. */
internal suspend fun ActionHost.navigateTo(scene: SceneDataImpl, context: ActionContext, causeType: JGOCauseType, source: JGOBox?) {
    NavigationAction(causeType, scene, source).perform(context)
}
