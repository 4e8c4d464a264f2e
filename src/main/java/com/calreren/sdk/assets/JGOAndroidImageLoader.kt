/*
 * Loads image dimensions through the image backend on a task queue and records each result in the
 * dimension cache, keyed by URL.
 */
package com.calreren.sdk.assets

import com.calreren.sdk.box.DimensionCache
import com.calreren.sdk.box.ImageSize
import com.calreren.sdk.network.ImageBackend
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.util.TaskQueue

class JGOAndroidImageLoader(
    private val cache: DimensionCache,
    taskExecutor: TaskExecutor,
    private val coilImageBackend: ImageBackend,
) : JGOImageLoader {
    private val taskQueue = TaskQueue(
        executor = taskExecutor.queueExecutor(),
    )

    /**
     * Suspends until the queued task finishes. The cache entry is written inside the task, before
     * the size is returned.
     */
    suspend fun preload(url: String, highPriority: Boolean): ImageSize {
        return taskQueue.submit({
            coilImageBackend.loadImageSize(url, highPriority).also {
                cache.put(it.width, it.height, url)
            }
        }, url).await()
    }
}
