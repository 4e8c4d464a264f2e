package com.calreren.sdk.network

internal suspend fun JGOBackgroundImageDownloader.sendRequestIfNeeded(absoluteUrl: String, url: String) {
    val size = try {
        assetLoader.preload(absoluteUrl, cachePreload = false)
    } catch (e: Throwable) {
        null
    }

    if (size != null) {
        imageCache.put(size.width, size.height, absoluteUrl)
    }
    inFlightLock.lock()
    try {
        inFlightUrls.remove(url)
    } finally {
        inFlightLock.unlock()
    }
    processQueue()
}
