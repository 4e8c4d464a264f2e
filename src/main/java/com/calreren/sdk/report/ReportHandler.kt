/*
 * Registers for lifecycle callbacks on construction and launches send on the task executor
 * whenever all views stop. send puts the reporter's in-memory events after the stored backlog,
 * empties the store, and posts the entries one at a time; the first failure writes that entry and
 * every later one back to the store.
 */
package com.calreren.sdk.report

import com.bugsnag.android.b0_2
import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.infra.AppPermissions
import com.calreren.sdk.infra.ContentLifecycleListener
import com.calreren.sdk.infra.DeviceIdentity
import com.calreren.sdk.infra.InteractionState
import com.calreren.sdk.infra.JGOAndroidSystemSettings
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.infra.PlatformFormatter
import com.calreren.sdk.infra.PlatformInfoImpl
import com.calreren.sdk.location.fences.GeofenceManager
import com.calreren.sdk.network.FenceRepository
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask

/**
 * Sends the events the reporter recorded, with their data as JSON, to the property's server when
 * the app's views stop, oldest first; what could not be sent stays in the report store for the next time.
 */
class ReportHandler internal constructor(
    private val logger: JGOLogger,
    platformInfo: PlatformInfoImpl,
    private val reporter: EventReporter,
    private val networkQueue: FenceRepository,
    lifecycleEvents: LifecycleEvents,
    propertyManager: JGOPropertyManager,
    private val store: ReportStore,
    interactionState: InteractionState,
    settings: AppPersistentStore,
    deviceSettings: AppPersistentStore,
    playerSettings: AppPersistentStore,
    timeSource: b0_2,
    deviceIdentity: DeviceIdentity,
    geofences: GeofenceManager,
    private val json: JsonParser,
    private val executor: TaskExecutor,
    localization: PlatformFormatter,
    threads: AppThreads,
    systemSettings: JGOAndroidSystemSettings,
    permissions: AppPermissions,
) : ContentLifecycleListener() {
    init {
        lifecycleEvents.registerLifecycle(this)
    }

    override fun onAllViewsStopped() {
        executor.launchTask { send() }
    }

    suspend fun send() {
        // Copying and clearing under one lock on the list stops a writer that locks the same list
        // from adding an event between the two steps.
        val recorded = synchronized(reporter.events) { reporter.events.toList().also { reporter.events.clear() } }
        @Suppress("UNCHECKED_CAST")
        val pending = ArrayList(store.reports.getItem(PENDING) as List<Map<String, String>>? ?: emptyList())
        recorded.mapTo(pending) {
            // An event with type T, message m, time 1000 and no data becomes {type=T, message=m,
            // time=1000}; data is added as a JSON string only when it is non-empty.
            hashMapOf("type" to it.type.name, "message" to it.message, "time" to it.timeMillis.toString())
                .apply { if (it.data.isNotEmpty()) put("data", json.stringify(it.data)) }
        }
        // Because the store is emptied here, a run that sends every entry leaves nothing stored.
        store.reports.clearAll()
        pending.forEachIndexed { index, data ->
            try {
                networkQueue.report(data)
            } catch (e: Exception) {
                logger.warn(TAG, e) { "${pending.size - index} events kept for later" }
                // With 5 entries and index 2 failing, the log says 3 events and drop(2) keeps
                // entries 2 to 4, so the failed one is retried first next time.
                store.reports.setItem(ArrayList(pending.drop(index)), PENDING)
                return
            }
        }
    }

    private companion object {
        const val TAG = "ReportHandler"
        const val PENDING = "pending"
    }
}
