package com.calreren.sdk.actiondata

import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.SceneTemplate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel

class ReadyTemplateLoader() {
    suspend fun getReadyTemplate(sceneId: SceneId?, context: ActionContext): Result<SceneTemplate> {

        // A null id comes back as a failed Result holding a NullPointerException rather than being
        // thrown.
        if (sceneId == null) {
            val nullPointerException : NullPointerException = NullPointerException("templateId is null")
            return Result.failure(nullPointerException)
        }

        // A stored template that passes validation is returned without touching pending actions or
        // downloads.
        context.sceneRepository.retrieveForActiveProperty(sceneId)?.let { template ->
            if (context.sceneDownloader.templateValidator.isValid(template, mutableListOf())) {
                return@getReadyTemplate Result.success(template)
            }
        }
        //download template
        context.actionMonitor.cancelPendingActions()

        context.sceneDownloader.downloadScope.cancel(CancellationException("JGOSceneDownloader.cancelRequests()"))

        return context.sceneDownloader.downloadScene(sceneId = sceneId)
    }
}
