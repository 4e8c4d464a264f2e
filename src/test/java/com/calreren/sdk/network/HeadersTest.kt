/*
 * Checks the headers and form fields a queued request carries, and how CalrerenRequestData adds,
 * drops or replaces session_key.
 */
package com.calreren.sdk.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadersTest {
    @Test
    fun requestsCarryTheApiKeyTheirHeadersAndTheSessionKey() = ServerFixture().use { f ->
        runBlocking {
            // The apiKey argument goes out as the x-calreren-api-key header, and session_key s-123
            // is added to the form.
            f.queue.send(JGOHttp.Method.POST, "/v2/submit", mapOf("a" to "1"), { it }, apiKey = "k-9", headers = mapOf("x-extra" to "yes"))
            val sent = f.server.requests.last()
            assertEquals("k-9", sent.headers["x-calreren-api-key"])
            assertEquals("yes", sent.headers["x-extra"])
            assertEquals(mapOf("a" to "1", "session_key" to "s-123"), sent.form)
        }
    }

    @Test
    fun noSessionKeyDropsItAndDataSessionKeyReplacesIt() = ServerFixture().use { f ->
        assertEquals(mapOf("a" to "1"), CalrerenRequestData(f.queue, mapOf("a" to "1", "No_SessionKey" to "1"))())
        assertEquals(mapOf("session_key" to "other"), CalrerenRequestData(f.queue, mapOf("dataSessionKey" to "other"))())
        assertEquals(emptyMap<String, String>(), CalrerenRequestData(f.queue, mapOf("dataSessionKey" to ""))())
    }
}
