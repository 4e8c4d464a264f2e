/*
 * Keeps locale-dependent variables in sync with the server. Each emission of the locale settings
 * flow launches a fetch on the task executor. A successful response is written into the variable
 * store, and its cache duration is kept as a time span. A mutex serialises fetches, so a call made
 * while a fetch is running waits for that fetch and then returns without fetching again.
 */
package com.calreren.sdk.box

import com.calreren.sdk.infra.JGOLocaleSettings
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LocaleSettingsFlow
import com.calreren.sdk.network.FenceRepository
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask
import com.calreren.sdk.util.TimeSpan
import com.calreren.sdk.util.collectIn
import com.calreren.sdk.util.parseMillis
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import jsonutil.toPlainMap

internal class LocaleMessagesDownloader(
    private val api: FenceRepository,
    private val store: VariableStore,
    private val logger: JGOLogger,
    localeSettings: JGOLocaleSettings,
    executor: TaskExecutor,
) {
    private val mutex: Mutex = Mutex()

    /**
     * Cache duration from the last response that carried data, parsed to milliseconds. It stays
     * null until such a response arrives and is left unchanged when a response has no data.
     */
    var cachedMessages: TimeSpan? = null
        private set

    init {
        // Every emission of the settings flow launches its own task; tasks that overlap a running
        // fetch are collapsed by the lock check in fetchMessages.
        LocaleSettingsFlow(localeSettings).collectIn { executor.launchTask { fetchMessages() } }
    }

    suspend fun fetchMessages() {
        // A fetch is already running: wait for it to finish instead of fetching again
        if (mutex.isLocked) return mutex.withLock {}

        // Holding the lock across the network call and both writes keeps the store update and the
        // cached duration from the same response together.
        mutex.withLock {
            val result = api.fetch()
            result.data?.let { localesMessages ->
                logger.debug(
                    "JGOLocaleMessagesDownloader",
                    null,
                ) { "Received locale messages: $localesMessages" }

                // The response variables are converted to a plain map before the store sees them,
                // so the store receives no JSON element types.
                store.updateVariables(JsonObject(localesMessages.variables).toPlainMap())
                cachedMessages = TimeSpan(localesMessages.cacheDuration.parseMillis())
            } ?: run {
                logger.debug(
                    "JGOLocaleMessagesDownloader",
                    null,
                ) { "No locale messages received" }
            }
        }
    }

    companion object
}
