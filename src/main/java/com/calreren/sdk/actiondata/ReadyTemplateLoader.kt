/*
 * Gets a scene template ready for use, reporting failures through the returned Result. A valid
 * template already held for the active property is returned at once. Otherwise pending actions and
 * running downloads are cancelled before the scene is downloaded again.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.`JGOSceneTemplate$Validity`
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.SceneTemplate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelChildren

class ReadyTemplateLoader() {
    suspend fun getReadyTemplate(sceneId: SceneId?, context: ActionContext): Result<SceneTemplate> {

        // A null id fails at once as a NullPointerException inside the Result, without touching
        // the repository or the downloader.
        if (sceneId == null) {
            val nullPointerException : NullPointerException = NullPointerException("templateId is null")
            return Result.failure(nullPointerException)
        }

        context.sceneRepository.retrieveForActiveProperty(sceneId)?.let { template ->
            if (context.sceneRepository.getValidity(template) == `JGOSceneTemplate$Validity`.VALID) {
                return@getReadyTemplate Result.success(template)
            }
        }
        //download template
        context.actionMonitor.cancelPendingActions()

        context.sceneDownloader.downloadScope.coroutineContext.cancelChildren(CancellationException("JGOSceneDownloader.cancelRequests()"))

        return context.sceneDownloader.downloadScene(sceneId = sceneId)
    }
}
