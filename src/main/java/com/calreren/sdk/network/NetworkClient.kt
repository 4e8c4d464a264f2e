package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.property.JGOPropertyManager
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.ConcurrentHashMap

/**
 * The start-up media files (audio, video, fonts): the start-up data names them, the media cache
 * downloads them, and this answers their local file:// URLs by name.
 */
class NetworkClient internal constructor(
    private val mediaCache: FileSystemMediaCache,
    private val propertyManager: JGOPropertyManager,
    private val logger: JGOLogger,
) {
    /** Completed once the start-up data has handed over its files. */
    val session = CompletableDeferred<Unit>()

    private val files = ConcurrentHashMap<`JGOEagerFileCache$Scope`, List<StartupCacheItem>>()

    /** The files of [scope]; each one not on disk yet is downloaded. */
    fun setFiles(scope: `JGOEagerFileCache$Scope`, items: List<StartupCacheItem>) {
        files[scope] = items
        items.forEach { mediaCache.add(it, scope) }
        JGOLogger.verbose(logger, "JGOEagerFileCache") { "${items.size} ${scope.path} files" }
        session.complete(Unit)
    }

    private fun urlOf(name: String, scope: `JGOEagerFileCache$Scope`) = files[scope]?.firstOrNull { it.name == name }?.url

    /** The local URL of [name], once a download of it running now has ended; null when it is not on disk. */
    suspend fun resolve(name: String, scope: `JGOEagerFileCache$Scope`): String? =
        mediaCache.awaitLocalPath(name, scope, propertyManager.activePropertyCode, urlOf(name, scope))

    /** The local URL of [name] if it is on disk now. */
    fun cachedFile(name: String, scope: `JGOEagerFileCache$Scope`): String? =
        mediaCache.getCachedFileUrl(name, scope, propertyManager.activePropertyCode, urlOf(name, scope))

    /** The remote URL of [name], for playing it while it is not on disk. */
    fun fallbackPath(name: String, scope: `JGOEagerFileCache$Scope`): String? = urlOf(name, scope)

    /** Downloads [name] if it is not on disk, then gives its local URL. */
    suspend fun downloadFile(name: String, scope: `JGOEagerFileCache$Scope`): String? {
        urlOf(name, scope)?.let { mediaCache.add(StartupCacheItem(name, it), scope) }
        return resolve(name, scope)
    }
}
