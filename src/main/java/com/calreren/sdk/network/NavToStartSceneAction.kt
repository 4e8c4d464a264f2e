/*
 * Action that rebuilds the scene stack for a launch from the home scene, then the start scene if
 * it is set and not equivalent to home, then any preloaded launch URI scene. All of them are
 * swapped in at once through the launcher's retry prompt.
 */
package com.calreren.sdk.network

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.params.SceneData

internal class NavToStartSceneAction(private val launcher: JGOStartupLauncher) : Action {
    override suspend fun perform(context: ActionContext): Any? {
        val actions = mutableListOf<SceneData>()

        // First, re-launch the home scene
        val homeScene = buildSceneData(
            sceneId = launcher.settings.homeScene,
            params = launcher.settings.homeSceneParams
        )
        actions.add(homeScene)

        // Next, launch the start scene (if home != start)
        val startScene = launcher.settings.startScene?.let {
            buildSceneData(
                sceneId = it,
                params = launcher.settings.startSceneParams
            )
        }
        // A null start scene makes this comparison null, not false, so it is skipped just like an
        // equivalent one.
        if (startScene?.isEquivalentTo(homeScene) == false) {
            actions.add(startScene)
        }

        // Finally, if a launch URI scene is available, launch it last
        launcher.preloadLaunchUriScene()?.let { uriScene ->
            actions.add(uriScene)
        }

        // The value from runWithRetryPrompt becomes the action's result.
        return launcher.runWithRetryPrompt {
            context.sceneStack.replaceStack(actions, context, JGOCauseType.CT_APP_LAUNCH)
        }
    }

    override fun toString() = "navToStartScene"
}
