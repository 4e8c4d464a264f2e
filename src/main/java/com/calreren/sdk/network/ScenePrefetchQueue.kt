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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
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
    @JvmField internal val scope = CoroutineScope(executor.scope.coroutineContext + SupervisorJob(executor.job))
    @JvmField internal val state = SceneQueueState()

    init {
        // The views' stop cancels the fetches; clearing the app's data also empties the queue.
        lifecycleEvents.addLifecycleListener(TaskLifecycleListener(this, 3))
    }

    /** Queues the scene and its child scenes, each id once, and fetches them. */
    fun enqueue(scene: Scene) {
        state.lock.withLock { addScenes(scene) }
        scope.launch {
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
        if (state.enqueued.add(scene.templateId)) state.queue.addLast(scene.templateId)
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
            val sceneId = state.lock.withLock { state.queue.removeFirstOrNull()?.also { state.enqueued.remove(it) } } ?: return
            val cached = sceneRepository.retrieveForActiveProperty(sceneId)
            if (cached == null || sceneRepository.getValidity(cached) != `JGOSceneTemplate$Validity`.VALID) {
                sceneDownloader.downloadScene(sceneId)
            }
        }
    }
}

/** The scene ids waiting to be fetched, in order, and the same ids as a set; both change under [lock]. */
class SceneQueueState {
    @JvmField val lock = ReentrantLock()
    @JvmField val queue = ArrayDeque<SceneId>()
    @JvmField val enqueued = HashSet<SceneId>()
}
