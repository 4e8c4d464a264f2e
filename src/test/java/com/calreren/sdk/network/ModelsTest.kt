/*
 * Decodes three server answers into their models: a scene's box tree, the fences answer with its
 * beacons and beacon configs, and the error envelope of a failed request.
 */
package com.calreren.sdk.network

import com.calreren.sdk.box.SceneId
import com.calreren.sdk.network.models.JGOErrorModel
import com.calreren.sdk.network.models.JGOImageBoxModel
import com.calreren.sdk.network.models.JGOIncludeBoxModel
import com.calreren.sdk.network.models.JGOSliderBoxModel
import com.calreren.sdk.network.models.JGOSwitchBoxModel
import com.calreren.sdk.network.models.JGOTextBoxModel
import com.calreren.sdk.parsers.JsonParser
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import v7.BoxProperty

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    @Test
    fun sceneTreeBeaconsAndTheErrorEnvelopeDecode() = ServerFixture().use { f ->
        runBlocking {
            // fetchScene gives a Result: getOrThrow fails the test on an error, and value is the
            // decoded scene.
            val scene = f.queue.fetchScene(SceneId("home")).getOrThrow().value
            val root = scene.rootBox!!
            assertEquals("JGOFlexBoxModel", root.javaClass.simpleName)
            // List destructuring needs at least four children, and the root's box types come out
            // in this order.
            val (logo, volume, news, footer) = root.children
            // Box properties wrap their value in BoxProperty, with whole numbers decoded as Long.
            assertEquals(BoxProperty("/static/logo.png"), (logo as JGOImageBoxModel).imgSrc)
            assertEquals(BoxProperty(10L), (volume as JGOSliderBoxModel).maximumValue)
            assertEquals(BoxProperty("news"), (news as JGOIncludeBoxModel).include)
            val (sound, note) = footer.children
            assertTrue(sound is JGOSwitchBoxModel)
            assertEquals(BoxProperty("Welcome back"), (note as JGOTextBoxModel).text)
            assertEquals(BoxProperty(14L), note.fontSize)

            var data: com.calreren.sdk.network.models.JGOFencesModel.Data? = null
            // If the fetch fails, data stays null and the !! below fails the test.
            f.queue.fetchAllFences().onSuccess { data = it?.data }
            assertEquals(1, data!!.fences.size)
            assertEquals("Desk", data!!.beacons.single().label)
            assertEquals("scene=desk", data!!.beacons.single().trigger)
            assertEquals(listOf(5, 6), data!!.beaconConfigs.map { it.beaconId })
            assertEquals("0000000000a1", data!!.beaconConfigs[0].instanceId)

            // The try yields null when nothing is thrown, so error!! fails the test; otherwise the
            // 404 body is decoded as a JGOErrorModel.
            val error = try {
                f.http.http.json(JGOHttp.Method.GET, f.server.baseUrl + "/v2/scenes/missing", null, emptyMap())
                null
            } catch (e: ResponseException) {
                JsonParser.json.decodeFromString(JGOErrorModel.serializer(), e.response.bodyAsText())
            }
            assertFalse(error!!.success)
            assertEquals("no scenes/missing.json", error.data!!.error)
        }
    }
}
