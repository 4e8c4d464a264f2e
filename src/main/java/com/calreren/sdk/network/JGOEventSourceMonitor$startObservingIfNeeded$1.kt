package com.calreren.sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The task that reads one observed key's server-sent events (EventSourceMonitor.read). */
internal class `JGOEventSourceMonitor$startObservingIfNeeded$1`(
    private val monitor: EventSourceMonitor,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = monitor.read(key)
}
