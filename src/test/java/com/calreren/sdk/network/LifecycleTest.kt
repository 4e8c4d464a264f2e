/*
 * Walks the SDK through lifecycle events while an event stream is observed, a scene waits in the
 * prefetch queue and a fence fetch is marked running. Stopping all views cancels the coroutines
 * and the fetch flag, and clearing app data empties the queue. Resuming then reconnects the
 * stream.
 */
package com.calreren.sdk.network

import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.box.TrayFixture
import com.calreren.sdk.infra.LifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.withLock

@RunWith(SdkTestRunner::class)
class LifecycleTest {
    /**
     * Counts the active child jobs of the scope's job.
     */
    private fun CoroutineScope.running() = coroutineContext.job.children.count { it.isActive }

    @Test
    fun theViewsStopThenResumeTheQueueAndTheFenceFetchCancelThenTheObservedKeysRestart() = TrayFixture().use { t ->
        val sdk = t.sdk
        val sse = t.actions.networkCache.monitor
        val queue = sdk.scenePrefetchQueue
        val events = CopyOnWriteArrayList<String>()
        fun streams() = t.server.requests.count { it.path == "/v2/stream" }
        sse.observe("/v2/stream") { events += it.data }
        t.until { events.size == 2 }
        // a scene waits in the queue while its fetch is held at the queue's lock
        val scene = t.show("s", """"rootBox":{"type":"box"}""")
        // Holding the lock keeps the queue from running the scene's fetch, so the scene is still
        // queued when ClearAppData removes it.
        queue.state.lock.withLock {
            queue.state.queue.clear()
            queue.enqueue(scene)
            sdk.fencesDownloader.isFetching = true
            sdk.lifecycleEvents.emit(LifecycleEvent.AllViewsStopped.INSTANCE)
            assertEquals(0, sse.scope.running() + queue.scope.running())
            assertFalse(sdk.fencesDownloader.isFetching)
            sdk.lifecycleEvents.emit(LifecycleEvent.ClearAppData.INSTANCE)
            assertTrue(queue.state.queue.isEmpty() && queue.state.enqueued.isEmpty())
        }
        val before = streams()
        sdk.lifecycleEvents.emit(LifecycleEvent.ContentResumed.INSTANCE)
        t.until { streams() > before && events.size >= 4 }
        // After resuming, the stream scope has exactly one active child: the reconnected stream.
        assertEquals(1, sse.scope.running())
    }
}
