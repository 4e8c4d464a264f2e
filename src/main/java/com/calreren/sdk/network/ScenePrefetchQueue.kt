package com.calreren.sdk.network

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.box.`JGOSceneTemplate$Validity`
import com.calreren.sdk.box.ImageBox
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.Scene
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.persistent.SceneRepository
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask
import launch.RootSceneLauncher

/**
 * The scenes shown, with their child scenes, whose templates are fetched again in the background,
 * one at a time and in order, when the repository's copy is missing or no longer valid. Their
 * images go to the background image downloader, which resumes once the templates are fetched (it
 * pauses while a root scene is rendered).
 */
class ScenePrefetchQueue internal constructor(
    logger: JGOLogger,
    lifecycleEvents: LifecycleEvents,
    private val sceneRepository: SceneRepository,
    private val sceneDownloader: JGOSceneDownloader,
    private val backgroundImageDownloader: BackgroundImageDownloader,
    requestBuilder: RequestBuilder,
    private val executor: TaskExecutor,
    threads: AppThreads,
    rootSceneLauncher: RootSceneLauncher,
) {
    private val queue = ArrayDeque<SceneId>()

    /** Queues the scene and its child scenes, each id once, and fetches them. */
    fun enqueue(scene: Scene) {
        synchronized(queue) { addScenes(scene) }
        executor.launchTask {
            fetchNextScene()
            if (backgroundImageDownloader.paused) {
                backgroundImageDownloader.paused = false
                backgroundImageDownloader.processQueue()
            }
        }
    }

    fun add(scene: Scene) = enqueue(scene)

    fun prefetch(scene: Scene) = enqueue(scene)

    private fun addScenes(scene: Scene) {
        if (scene.templateId !in queue) queue.addLast(scene.templateId)
        addImages(scene.rootBox)
        scene.childScenes.forEach { addScenes(it) }
    }

    private fun addImages(box: JGOBox) {
        ((box as? ImageBox)?.imgSrcParam?.evaluateIfNeeded() as String?)?.takeIf { it.isNotEmpty() }
            ?.let { backgroundImageDownloader.enqueue(it) }
        box.getChildren().iterator().forEach { addImages(it as JGOBox) }
    }

    suspend fun fetchNextScene() {
        while (true) {
            val sceneId = synchronized(queue) { queue.removeFirstOrNull() } ?: return
            val cached = sceneRepository.retrieveForActiveProperty(sceneId)
            if (cached == null || sceneRepository.getValidity(cached) != `JGOSceneTemplate$Validity`.VALID) {
                sceneDownloader.downloadScene(sceneId)
            }
        }
    }
}
