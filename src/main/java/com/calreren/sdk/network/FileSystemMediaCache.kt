/*
 * Keeps downloaded media files on disk, keyed by scope and name, and reports their local file
 * URLs. add resolves the destination through EagerFileCache and, if the file is absent, downloads
 * it on the task runner. During the download a CompletableDeferred for that key sits in
 * pendingWrites, and readers consult the same map so that a file still being written is not
 * reported. awaitLocalPath suspends on that deferred before asking getCachedFileUrl for the URL.
 * pendingWrites is guarded by synchronized blocks on the map itself.
 */
package com.calreren.sdk.network

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val mediaCacheLogTag = "JGOPlatformMediaCache"

internal class FileSystemMediaCache(
    private val config: HttpClient,
    private val taskRunner: TaskExecutor,
    private val logger: JGOLogger,
    private val fileSystem: okio.FileSystem,
    basePath: String,
) : MediaCache {
    /**
     * The cast requires taskRunner.threads to be AppThreads and throws ClassCastException
     * otherwise; file resolution runs on its IO dispatcher.
     */
    private val exportFileNameResolver = EagerFileCache(
        (taskRunner.threads as AppThreads).ioDispatcher,
        basePath,
        fileSystem)

    /**
     * A key is present only while a download for that scope and name is in progress; its deferred
     * completes when the download ends.
     */
    private val pendingWrites = mutableMapOf<Pair<`JGOEagerFileCache$Scope`, String>, CompletableDeferred<Unit>>()

    private val pendingWritesMutex = Mutex()

    fun add(
        item: StartupCacheItem,
        scope: `JGOEagerFileCache$Scope`,
    ) {
        val writeKey = scope to item.name
        val deferred = CompletableDeferred<Unit>()
        // The check and the insert share one lock, so two concurrent add calls for the same key
        // start a single download and the second returns at once.
        synchronized(pendingWrites) {
            if (writeKey in pendingWrites) {
                logger.verbose(mediaCacheLogTag) { "Already adding ${item.name}" }
                return
            }
            pendingWrites[writeKey] = deferred
        }

        val destinationFile = exportFileNameResolver.getFile(
            item.name,
            scope,
            item.url
        )

        if (fileSystem.exists(destinationFile)) {
            logger.verbose(mediaCacheLogTag) { "File for ${item.name} already exists" }
            synchronized(pendingWrites) { pendingWrites.remove(writeKey) }
        } else {
            // Need to download the file
            taskRunner.launchTask {
                // The finally block removes the entry and completes the deferred even when the
                // download throws, so awaiting callers resume. If no file was written,
                // getCachedFileUrl then returns null.
                try {
                    config.download(item.url, destinationFile)
                } finally {
                    synchronized(pendingWrites) { pendingWrites.remove(writeKey) }
                    deferred.complete(Unit)
                }
            }
        }
    }

    /** Waits for a pending write of the file, if any, then returns its local URL. */
    suspend fun awaitLocalPath(
        name: String,
        scope: `JGOEagerFileCache$Scope`,
        property: PropertyCode,
        url: String?,
    ): String? {
        // The lookup yields null when nothing is pending, so await is skipped and the method goes
        // straight to the cache check.
        pendingWritesMutex.withLock {
            synchronized(pendingWrites) { pendingWrites[scope to name] }
        }?.await()

        return getCachedFileUrl(name, scope, property, url)
    }

    fun getCachedFileUrl(
        name: String,
        scope: `JGOEagerFileCache$Scope`,
        propertyCode: PropertyCode,
        url: String?,
    ): String? {
        if (name.isBlank()) {
            return null
        }

        val dest = exportFileNameResolver.getFile(name, scope, url)
        // Returns null while the file is missing or a write for the same key is still pending, so
        // a partly downloaded file is not handed out.
        if (!fileSystem.exists(dest) || synchronized(pendingWrites) { pendingWrites.containsKey(scope to name) }) {
            return null
        }

        // canonicalize turns the path into an absolute one before it is prefixed with the file
        // scheme.
        return "file://${fileSystem.canonicalize(dest)}"
    }
}
