package com.calreren.sdk.network

import com.calreren.sdk.box.Scene

/**
 * Queues the dependencies of the visible scene, then fetches the next scene.
 */
internal class AddSceneDependenciesAction(
    private val prefetchQueue: ScenePrefetchQueue,
    private val visibleSceneInst: Scene,
) {
    suspend fun run() {
        // Dependencies are queued before fetching so the fetch can see them.
        prefetchQueue.add(visibleSceneInst)
        prefetchQueue.fetchNextScene()
    }
}
