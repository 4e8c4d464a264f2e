/*
 * Runs each queue call against the fixture server and checks its parsed answer. It then feeds each
 * response parser blank or null input.
 */
package com.calreren.sdk.network

import com.calreren.sdk.box.SceneId
import com.calreren.sdk.ui.SystemBarTheme
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParsersTest {
    @Test
    fun eachAnswerOfTheServerParses() = ServerFixture().use { f ->
        runBlocking {
            val q = f.queue
            val startup = q.requestStartup().data!!
            assertEquals("app-1", startup.appId)
            // The audio URL is kept relative, as served, without the server's base URL.
            assertEquals(listOf(StartupCacheItem("Chime", "/static/chime.mp3")), startup.audio)
            assertEquals(SceneId("home"), startup.homeScene)
            assertEquals(mapOf("tab" to "1"), startup.homeSceneParams)
            assertEquals(300L, startup.homeTimeout)
            assertEquals(SystemBarTheme.DARK, startup.statusBarTheme)

            assertTrue(q.report(mapOf("event" to "open"))!!.success)

            val messages = q.fetch().data!!
            assertEquals(JsonPrimitive("Welcome"), messages.variables["welcome_text"])
            assertEquals("1h", messages.cacheDuration)

            val submit = q.submit(mapOf("email" to "a@b.example")).data!!
            assertEquals(listOf("email"), submit.variableNames)
            assertEquals(JsonPrimitive("a@b.example"), submit.variables!!["email"])

            // The scanned beacon id comes back in the answer's variables as last_beacon.
            val beacon = q.reportScannedBeacon("b-7", true, "home", null).data!!
            assertEquals(JsonPrimitive("b-7"), beacon.variables!!["last_beacon"])

            val variables = q.fetchVariables(listOf("points", "tier")).data!!
            // Numbers in the variables answer stay JsonPrimitive values.
            assertEquals(mapOf("points" to JsonPrimitive(120), "tier" to JsonPrimitive("gold")), variables)
        }
    }

    @Test
    fun aBlankBodyGivesNullOrAnEmptyAnswer() = ServerFixture().use { f ->
        val q = f.queue
        // Blank input gives a startup answer with success false rather than null. The scene,
        // fences and report parsers give null, while the messages, submit, beacon and variables
        // cases give an answer whose data is null.
        assertFalse(StartupResponseParser(q)(" ").success)
        assertNull(SceneResponseParser(q)(""))
        assertNull(FencesResponseParser(q)(null))
        assertNull(ReportResponseParser(q)(" "))
        assertNull(MessagesResponseParser(null).data)
        assertNull(SubmitResponseParser(q)("").data)
        assertNull(ScannedBeaconResponseParser(q)(null).data)
        assertNull(VariablesResponseParser(q)(" ").data)
    }
}
