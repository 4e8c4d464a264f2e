package com.calreren.sdk.ui.tasks

import com.calreren.sdk.box.IncludeBox
import com.calreren.sdk.box.SceneTemplate
import com.calreren.sdk.box.params.SceneData
import kotlinx.coroutines.delay

/**
 * Sets the target box's scene and content ids, creates and attaches the included scene, then
 * launches a task that after a short delay refreshes the monitor and resumes the background image
 * downloader if it was paused. Finally the created scene is added to the prefetch queue.
 */
internal fun renderIncludedScene(
    renderer: JGOIncludedSceneRenderer,
    targetBox: IncludeBox,
    sceneData: SceneData,
    destSceneTemplate: SceneTemplate
) {
    // Throws before any box state changes if the scene data has no template id.
    val sceneId = sceneData.templateId!!
    val contentId = sceneData.contentId
    val transition = sceneData.transition
    targetBox.sceneId.setValue(sceneId.id, false)
    targetBox.contentId.setValue(contentId.toString(), false)

    val includedScene = targetBox.createIncludedScene(destSceneTemplate)
    // If no scene is created, the ids stay set and the refresh task still runs, but nothing is
    // prefetched.
    if (includedScene != null) {
        targetBox.includedScene.value = includedScene
        targetBox.transition = transition
        includedScene.attach()
    }
    renderer.executor.launchTask {
        // Waits 100 ms before refreshing the monitor.
        delay(100)
        renderer.monitor?.refresh()
        val downloader = renderer.backgroundImageDownloader
        // Only a paused downloader is resumed and drained; an active one is left alone.
        if (downloader.paused) {
            downloader.paused = false
            downloader.processQueue()
        }
    }

    includedScene?.let { renderer.scenePrefetchQueue.add(it) }
}
