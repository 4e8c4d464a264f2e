/*
 * Runs the host app end to end. The test copies the server resources into a temporary folder, adds
 * a scene spec, serves that folder, stores the server as p1's host, starts the app and its main
 * activity, and waits for the home scene. A replace_root_scene press then swaps in the new scene,
 * and its timers, hidden field, press animation and image fetch are checked through box attributes
 * and the server's request log. runMain drives the main looper between checks so that work posted
 * to it runs.
 */
package com.calreren.sdk.box

import android.net.Uri
import android.os.Looper
import com.calreren.sdk.HostApp
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.actiondata.ActionRequestCompanion
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import v7.ActionHandler
import java.io.File

/** A scene of action boxes in a flex root, reached by a press from the home scene the host app shows. */
@RunWith(SdkTestRunner::class)
@Config(application = HostApp::class)
class SceneKindsTest {
    @get:Rule
    val temporary = TemporaryFolder()

    /**
     * Idles the main looper every 10 ms until done is true or ms have passed; the default done
     * never ends the loop early. On timeout it returns quietly, so the assertions that follow
     * report the failure.
     */
    private fun runMain(ms: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun timersAHiddenFieldAPressAndTheImagesRunInASceneShownFromTheStart() {
        // Works on a copy so that writing kinds.json leaves the resource folder untouched.
        val folder = temporary.newFolder().also { File("src/test/resources/server").copyRecursively(it) }
        // Children in order: 0 shake, 1 pull, 2 swipe, 3 label, 4 timer with a negative duration,
        // 5 hSrc, 6 timer, 7 text bound to hSrc, 8 sail, 9 image. The first timer is still
        // expected to fire and set label to fired.
        File(folder, "scenes/kinds.json").writeText(
            """{"id":"kinds","ttl":600,"rootBox":{"type":"flex","children":[
              {"type":"shake"},{"type":"pull"},{"type":"swipe"},
              {"type":"text","name":"label","text":"waiting"},
              {"type":"timer","duration":-3,"doneHandler":["SET_LAYER_PROPERTY","^this.parent.label","text","fired"]},
              {"type":"hiddenfield","name":"hSrc","formId":"f","defaultValue":"d"},
              {"type":"timer","duration":0.2,"doneHandler":["SET_LAYER_PROPERTY","^this.parent.hSrc","currentValue","tide"]},
              {"type":"text","text":"^this.parent.hSrc.currentValue"},
              {"type":"text","name":"sail","text":"sail","pressable":true,"pressHandler":["ANIMATE","^this","opacity",0.2,0,30]},
              {"type":"image","imgSrc":"/static/gull.png"}]}}""",
        )
        val server = StandInServer(folder).start()
        val app = RuntimeEnvironment.getApplication() as HostApp
        // Saved before init so that the start reads this host; with secure off, requests go over
        // http.
        SettingsStoreFactory(app, JGOLogger(null, null)).openSettings(PropertyCode("p1")).saveSettings(
            mapOf(JGOSettingKey.JP_SETTINGS_SERVER to StringValue(server.host), JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(false)),
        )
        try {
            app.init(AppConfig(JGOProperty(PropertyCode("p1")), Uri.parse("jgo://host"), false), {}, {}, null, false)
            val sdk = app.jgoSDKDelegate.singletons
            Robolectric.buildActivity(JGOMainActivity::class.java).create().start().resume()
            // Waits up to 20 s for the home scene, which is the source box for the press below.
            runMain(20_000) { sdk.sceneRoot.currentScene != null }
            val press = ActionHandler(listOf("replace_root_scene", "kinds", null, "fade"))
            // create returns a nullable request, so !! makes the test fail at once if none is
            // built.
            sdk.actionDispatcher.dispatchOnce(ActionRequestCompanion.create(sdk.sceneRoot.currentScene!!.rootBox, press, JGOCauseType.CT_BUTTON_PRESS)!!)
            runMain(20_000) { sdk.sceneRoot.currentScene?.templateId == SceneId("kinds") }
            val boxes = sdk.sceneRoot.currentScene!!.rootBox.childBoxes.map { it as JGOBox }
            // Evaluates a box attribute with an empty parser state; !! fails if the box lacks that
            // attribute.
            fun attr(i: Int, key: JGONodeAttributeKey) = boxes[i].getAttributeParam(key)!!.evaluate(ParserState.EMPTY)
            // Pressing sail runs its ANIMATE handler on its own opacity, toward 0.2.
            boxes[8].onPress()
            // Returns once the image request is logged and box 7's text is set, or after 2 s.
            runMain(2_000) { "GET /static/gull.png" in server.requests.map { "${it.method} ${it.path}" } && attr(7, JGONodeAttributeKey.TEXTBOX_TEXT) != null }

            assertEquals(listOf("fired", "tide"), listOf(attr(3, JGONodeAttributeKey.TEXTBOX_TEXT), attr(7, JGONodeAttributeKey.TEXTBOX_TEXT)))
            // A tolerance of 0.001 absorbs float rounding of 0.2.
            assertEquals(0.2f, (attr(8, JGONodeAttributeKey.BOX_OPACITY) as Number).toFloat(), 0.001f)
            // the scene's image is fetched in the background once the scene is shown
            assertTrue(server.requests.any { it.method == "GET" && it.path == "/static/gull.png" })
        } finally {
            // Stopped in finally so that a failing assertion does not leave the server running.
            server.stop()
        }
    }
}
