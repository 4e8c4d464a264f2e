/*
 * Drives JGOHttp against the fixture server: form requests by GET and PUT, a JSON POST, three
 * failure paths and the record each request leaves for the inspector. Requests go either straight
 * through f.http or through f.queue.
 */
package com.calreren.sdk.network

import com.calreren.sdk.inspector.HttpRequest
import com.calreren.sdk.inspector.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JGOHttpTest {
    @Test
    fun getPostAndPutAnswerJsonAndCarryTheSessionKey() = ServerFixture().use { f ->
        runBlocking {
            val base = f.server.baseUrl
            // Both lambdas supply empty maps, and the transform returns the parsed JSON as it
            // came.
            val get = f.http.http.form(JGOHttp.Method.GET, "$base/v2/messages", { emptyMap() }, { emptyMap() }) { json, _ -> json }
            assertEquals(JsonPrimitive("1h"), get["data"]!!.jsonObject["cacheDuration"])

            // Passing CalrerenRequestData as the field supplier adds session_key to the form, as
            // the checks below show.
            val put = f.http.http.form(JGOHttp.Method.PUT, "$base/v2/profile", CalrerenRequestData(f.queue, mapOf("name" to "Ann")), { emptyMap() }) { json, _ -> json }
            assertEquals(JsonPrimitive("Ann"), put["data"]!!.jsonObject["variables"]!!.jsonObject["name"])
            assertEquals(mapOf("name" to "Ann", "session_key" to "s-123"), f.server.requests.last().form)
            assertEquals("PUT", f.server.requests.last().method)

            // request sends a JSON body with its own header map and returns the parsed answer.
            val post = f.http.request(JGOHttp.Method.POST, "$base/v2/notes", buildJsonObject { put("text", "hi") }, mapOf("x-note" to "1"))
            assertEquals(JsonPrimitive(true), post["success"])
            assertEquals("1", f.server.requests.last().headers["x-note"])
        }
    }

    @Test
    fun aFailedStatusAnAnswerThatIsNotJsonOrNoAnswerThrows() = ServerFixture().use { f ->
        runBlocking {
            try {
                // A 404 is thrown as a JGONetworkError carrying the status code.
                f.queue.send(JGOHttp.Method.GET, "/v2/scenes/missing", null, { it })
                fail()
            } catch (e: JGONetworkError) {
                assertEquals(404, e.statusCode)
            }
            try {
                // A text/plain answer where JSON is expected throws, with a message naming the
                // content type received.
                f.http.http.json(JGOHttp.Method.GET, f.server.baseUrl + "/static/note.txt", null, emptyMap())
                fail()
            } catch (e: RuntimeException) {
                assertTrue(e.message!!.startsWith("Expected JSON but got text/plain"))
            }
            // With the server stopped, fetch fails on the connection and the error is flagged as a
            // socket error.
            f.server.stop()
            try {
                f.queue.fetch()
                fail()
            } catch (e: JGONetworkError) {
                assertTrue(e.isSocketError)
            }
        }
    }

    @Test
    fun eachRequestIsRecordedForTheInspector() = ServerFixture().use { f ->
        runBlocking {
            // Starting undispatched runs the collector up to first() before fetch is called, so
            // the awaited record is the one for this fetch.
            val record = async(start = CoroutineStart.UNDISPATCHED) { f.http.http.requests.first() }
            f.queue.fetch()
            val request: HttpRequest = withTimeout(5_000) { record.await() }
            // The same record gets the response once it has come.
            val response = withTimeout(5_000) { (request.flow as Flow<Response?>).filterNotNull().first() }
            assertTrue(response.toString().isNotEmpty())
        }
    }
}
