/*
 * Preloads one image and caches its size under the absolute URL when the size is known. It then
 * frees the URL's in-flight slot and advances the queue.
 */
package com.calreren.sdk.network

internal suspend fun BackgroundImageDownloader.sendRequestIfNeeded(absoluteUrl: String, url: String) {
    val size = try {
        assetLoader.preload(absoluteUrl, highPriority = false)
    } catch (e: Throwable) {
        null
    }

    if (size != null) {
        imageCache.put(size.width, size.height, absoluteUrl)
    }
    inFlightLock.lock()
    try {
        // Removes the relative url under the lock, not the absolute one used as the cache key.
        inFlightUrls.remove(url)
    } finally {
        inFlightLock.unlock()
    }
    processQueue()
}
