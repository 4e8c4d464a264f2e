/*
 * Polls the Wear OS node client once a minute while the coroutine is active and records on the
 * monitor whether any connected node exists.
 */
package com.calreren.sdk.platform

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wearable.Wearable
import com.calreren.sdk.infra.JGOLogger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.tasks.await
import kotlin.time.Duration.Companion.minutes

/**
 * just takes care of watching for the device to pair with a watch, checking once a minute
 */
internal suspend fun watchPairedWatch(
    monitor: JGOAndroidWatchMonitor,
    context: Context,
    logger: JGOLogger,
) {
    while (currentCoroutineContext().isActive) {
        try {
            val nodes = Wearable.getNodeClient(context).connectedNodes.await()
            monitor.hasPairedWatch = nodes.isNotEmpty()
        } catch (ex: ApiException) {
            // API_NOT_CONNECTED is expected when the Wearable API is unavailable and is not
            // logged. Every ApiException still sets the flag to false.
            if (ex.statusCode != CommonStatusCodes.API_NOT_CONNECTED) {
                logger.debug("JGOAndroidWatchMonitor", ex) { "Error checking for paired watch" }
            }
            monitor.hasPairedWatch = false
        }
        // delay is cancellable, so cancelling the coroutine also ends the loop here.
        delay(1.minutes)
    }
}
