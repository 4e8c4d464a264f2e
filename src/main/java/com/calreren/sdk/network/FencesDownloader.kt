/*
 * Fetches all fences from the repository when the app starts or when startFetchingFences is
 * called, and a mutex-guarded flag keeps at most one download running. A successful fetch replaces
 * beaconConfigs and fences, then publishes Unit on fenceBuffer so observers can read the new
 * lists. A failed fetch is logged and reported with its message, status code and network status.
 */
package com.calreren.sdk.network

import com.calreren.sdk.infra.ContentLifecycleListener
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.LifecycleEvents
import com.calreren.sdk.network.models.JGOBeaconConfig
import com.calreren.sdk.network.models.JGOFencesModel
import com.calreren.sdk.report.EventReporter
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.util.ObservableSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Downloads geo fences and reports download errors. */
public class FencesDownloader(
    private val fenceRepository: FenceRepository,
    private val reporter: EventReporter,
    private val networkConnectivity: NetworkConnectivity,
    private val logger: JGOLogger,
    lifecycleEvents: LifecycleEvents,
    private val executor: TaskExecutor
) {
    val fenceBuffer = ObservableSubject()
    /**
     * Child of the executor's scope and job, so cancelling the executor's job cancels these
     * fetches, while the SupervisorJob keeps one failed fetch from cancelling the whole scope.
     */
    @JvmField internal val scope = CoroutineScope(executor.scope.coroutineContext + SupervisorJob(executor.job))
    private val mutex = Mutex()
    @JvmField internal var isFetching = false
    /** The beacon configs of the last fences fetched, which a beacon scan matches against. */
    @Volatile var beaconConfigs: List<JGOBeaconConfig> = emptyList()
    /** The fences of the last fetch, which the geofence manager saves and watches. */
    @Volatile var fences: List<JGOFencesModel.Fence> = emptyList()

    init {
        lifecycleEvents.addLifecycleListener(object : ContentLifecycleListener() {
            override fun onAppStarted() {
                startFetchingFences()
            }
        })
        // The views' stop ends the fetch flag; clearing the app's data also cancels the fetch.
        lifecycleEvents.addLifecycleListener(TaskLifecycleListener(this, 1))
    }

    fun startFetchingFences() {
        scope.launch {
            mutex.withLock {
                // A call made while a download runs is dropped rather than queued, so two quick
                // calls give a single fetch.
                if (isFetching) {
                    return@launch
                }
                isFetching = true
            }

            downloadFences()

            // Cleared under the same lock, so the next call can start a new download.
            mutex.withLock {
                isFetching = false
            }
        }
    }

    private suspend fun downloadFences() {
        logger.info(this::class.simpleName, null) { "download all fences" }
        val result = fenceRepository.fetchAllFences()
        result.onError {
            logFenceError(it)
        }.onSuccess {
            // Null response data yields empty lists, which clears any earlier beacon configs and
            // fences.
            beaconConfigs = it?.data?.beaconConfigs.orEmpty()
            fences = it?.data?.fences.orEmpty()
            // Published only after both fields are set.
            fenceBuffer.publish(kotlin.Unit)
        }
    }

    private fun logFenceError(e: JGONetworkError) {
        logger.error("JGOFencesDownloader", null) { "fences download failed: ${e.message}" }
        reporter.report(
            JGOReportEventType.DEBUG_FENCE_INFO, "fences error= ${e.message ?: "n/a"}, " +
                "statusCode= ${e.statusCode ?: "n/a"}, " +
                "${networkConnectivity.networkStatus}"
        )
    }

    companion object
}
