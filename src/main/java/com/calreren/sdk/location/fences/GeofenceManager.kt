/*
 * Keeps the fences that location fixes are checked against in one map. Each notification from the
 * downloader's fence buffer replaces the map with the downloaded fences, keyed by fence id as
 * text, and writes that map to the store's file under the active property code. start only sends a
 * signal on flow, and clear empties the map.
 */
package com.calreren.sdk.location.fences

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.android.FenceStorage
import com.calreren.sdk.android.FilePropertyStore
import com.calreren.sdk.android.LifecycleDispatcher
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.infra.AppPermissions
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.infra.Session
import com.calreren.sdk.network.FencesDownloader
import com.calreren.sdk.network.GeofenceTrigger
import com.calreren.sdk.network.SessionManager
import com.calreren.sdk.persistent.AppPersistentStore
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.util.Observer
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The active property's fences: when the app starts, [flow] asks the geofence loader to load the
 * saved ones from [store] into [fences]; clearing the app's data drops them.
 */
class GeofenceManager(
    lifecycleEvents: LifecycleEvents,
    trigger: GeofenceTrigger,
    @JvmField val propertyManager: JGOPropertyManager,
    settings: AppPersistentStore,
    @JvmField val reporter: EventReporter,
    logger: JGOLogger,
    sessionManager: SessionManager,
    @JvmField val store: FenceStorage,
    locationProvider: FenceLocationProvider,
    threads: AppThreads,
    permissions: AppPermissions,
    executor: TaskExecutor,
    variableRepository: JGOVariableRepository,
    session: Session,
    fencesDownloader: FencesDownloader,
) : FenceManager {
    /**
     * Replay is zero, so a start signal sent while nothing collects is lost. The one buffer slot
     * lets tryEmit succeed while a collector is still busy with the previous signal.
     */
    @JvmField val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmField var fences: Map<*, *> = emptyMap<Any, Any>()

    init {
        lifecycleEvents.registerLifecycle(LifecycleDispatcher(this, 7))
        // Fetched fences are saved where GeofenceLoader reads them, and watched from now on.
        fencesDownloader.fenceBuffer.subscribe(Observer<Any?> {
            // The observer ignores its argument and rebuilds the whole map from the downloader.
            // When a fence id repeats, only the last fence with that id is kept.
            fences = fencesDownloader.fences.associateBy { it.fenceId.toString() }
            (store.context as FilePropertyStore).writeMap(propertyManager.activePropertyCode, fences as Map<String, Any>)
        })
    }

    override fun start() {
        flow.tryEmit(Unit)
    }

    override fun clear() {
        // Only the in-memory map is emptied; what was written to the store stays.
        fences = emptyMap<Any, Any>()
    }
}
