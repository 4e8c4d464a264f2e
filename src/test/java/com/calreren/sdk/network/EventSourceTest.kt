/*
 * Reads server-sent events from the fixture's stream as MessageEvent values. It also checks which
 * action EventSourceErrorHandler picks for a failed response status.
 */
package com.calreren.sdk.network

import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.launchdarkly.eventsource.ConnectionErrorHandler
import com.launchdarkly.eventsource.UnsuccessfulResponseException

@RunWith(RobolectricTestRunner::class)
class EventSourceTest {
    @Test
    fun theServersEventsArriveAsMessageEvents() = ServerFixture().use { f ->
        val events = runBlocking { withTimeout(10_000) { f.queue.events("/v2/stream").take(2).toList() } }
        assertEquals(
            listOf(MessageEvent("{\"points\": 125}", "points", "1"), MessageEvent("Your table is ready", "message", "2")),
            events,
        )
    }

    @Test
    fun noContentShutsTheSourceDownAndOtherErrorsLetItReconnect() {
        val handler = EventSourceErrorHandler(EventSourceLoggerContext(com.calreren.sdk.infra.JGOLogger(null, null)))
        // A 204 response shuts the source down, while a 503 lets it proceed and reconnect.
        assertEquals(ConnectionErrorHandler.Action.SHUTDOWN, handler.onConnectionError(UnsuccessfulResponseException(204) as Throwable))
        assertEquals(ConnectionErrorHandler.Action.PROCEED, handler.onConnectionError(UnsuccessfulResponseException(503) as Throwable))
    }
}
