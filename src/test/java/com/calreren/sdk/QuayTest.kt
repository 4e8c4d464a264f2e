/*
 * Runs the host app end to end against a local server that serves the quay resources. Each test
 * calls start, which saves the server settings, initialises the app, builds the main activity and
 * waits for the first scene. Actions are then pressed on the shown scene. until idles the main
 * looper between polls, so posted work runs while the test waits. Requests that the server records
 * are checked alongside the SDK's own state.
 */
package com.calreren.sdk

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.calreren.sdk.actiondata.ActionRequestCompanion
import com.calreren.sdk.actiondata.JGOCauseType
import androidx.compose.material.sliderShown
import androidx.compose.ui.draw.drawsWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerElement
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.toArgb
import com.calreren.sdk.ui.compose.BordersDrawer
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.android.ui.compose.JGOPagerState
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.ReplicatorBox
import com.calreren.sdk.box.SliderBox
import com.calreren.sdk.box.SliderStyle
import com.calreren.sdk.ui.compose.SheetState
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.ReplicatorViewState
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.calreren.sdk.infra.AppContainer
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import standin.StandInServer
import v7.ActionHandler
import java.io.File
import java.time.Duration

/** Presses in a host app started against the stand-in server over quay/ (home quay, return timeout 60 s). */
@RunWith(SdkTestRunner::class)
@Config(application = HostApp::class)
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class QuayTest {
    private val app = RuntimeEnvironment.getApplication() as HostApp
    /**
     * Started as the instance is built; JUnit builds one instance per test, and stop() shuts it
     * afterwards.
     */
    private val server = StandInServer(File("src/test/resources/quay")).start()
    private lateinit var sdk: AppContainer
    private lateinit var main: ActivityController<JGOMainActivity>

    private fun start() {
        // Saved before app.init, under the server and secure keys for property p1, which is the
        // property init is given next.
        SettingsStoreFactory(app, JGOLogger(null, null)).openSettings(PropertyCode("p1")).saveSettings(
            mapOf(JGOSettingKey.JP_SETTINGS_SERVER to StringValue(server.host), JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(false)),
        )
        app.init(AppConfig(JGOProperty(PropertyCode("p1")), Uri.parse("jgo://host"), false), {}, {}, null, false)
        sdk = app.jgoSDKDelegate.singletons
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(JGOMainActivity::class.java).setup()
        // The first scene arrives asynchronously, so tests wait for it before pressing anything.
        until { sdk.sceneRoot.scene }
    }

    @After
    fun stop() = server.stop()

    private fun <T> until(what: () -> T?): T {
        // Up to 2000 rounds of idling the main looper, polling, then sleeping 10 ms (at least 20
        // s); the first non-null result is returned.
        repeat(2000) { shadowOf(Looper.getMainLooper()).idle(); what()?.let { return it }; Thread.sleep(10) }
        // On timeout, the paths of every request the server saw go into the message.
        throw AssertionError("timed out; requests: ${server.requests.map { it.path }}")
    }

    /** The handler pressed on the scene shown, as it starts. */
    private fun begin(vararg handler: Any?) = GlobalScope.async(Dispatchers.Unconfined) {
        // The request is built on the current scene's root box with the handler's arguments as a
        // list and a button-press cause; each !! throws if no scene, request, action or context is
        // there.
        val request = ActionRequestCompanion.create(sdk.sceneRoot.scene!!.rootBox, ActionHandler(handler.toList()), JGOCauseType.CT_BUTTON_PRESS)!!
        sdk.actionFactory.createAction(request)!!.perform(sdk.actionDispatcher.contextHolder.context!!)
    }

    /**
     * Polls until the deferred completes; getCompleted then returns its value or rethrows its
     * failure.
     */
    private fun <T> done(result: Deferred<T>) = until { result.takeIf { it.isCompleted } }.getCompleted()

    private fun press(vararg handler: Any?) = done(begin(*handler))

    private fun shown() = sdk.sceneRoot.scene?.templateId?.id

    /**
     * Backgrounds the activity, moves the shadow system clock on by the given seconds, then brings
     * it back.
     */
    private fun away(seconds: Long) {
        main.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        main.restart().resume()
    }

    @Test
    fun aReturnPastTheTimeoutShowsHomeAndOneBeforeItKeepsTheScene() {
        start()
        press("replace_root_scene", "deck", null, "fade")
        assertEquals("deck", shown())
        away(30)
        until { sdk.persistentStore.backgroundedAt.takeIf { it == 0L } } // the return was checked
        assertEquals("deck", shown())
        away(75)
        // Waits on the stack itself before the shown scene, since the two can change at different
        // times.
        until { sdk.sceneStack.snapshot().map { it.templateId?.id }.takeIf { it == listOf("quay") } }
        assertEquals("quay", until { shown().takeIf { it == "quay" } })
    }

    @Test
    fun aTrackedEventAndASceneChangeReachTheServerWithTheirData() {
        start()
        // The data map is expected at the server as the JSON text {"depth":12,"pier":"north"},
        // keys in insertion order.
        press("track_event", "anchor", mapOf("depth" to 12, "pier" to "north"))
        press("replace_root_scene", "deck", null, "fade")
        // Both events are looked for in the /v2/events form posts only after the activity is
        // stopped.
        main.pause().stop()
        val sent = until { server.requests.filter { it.path == "/v2/events" }.map { it.form }.takeIf { f -> f.any { it["message"] == "from (quay) to (deck)" } } }
        assertEquals("""{"depth":12,"pier":"north"}""", sent.single { it["message"] == "custom event anchor" }["data"])
        val change = JsonParser(JGOLogger(null, null)).parseObject(sent.single { it["message"] == "from (quay) to (deck)" }["data"])!!
        // The button entry is removed before comparing, so its value is not checked.
        assertEquals(mapOf("how" to "button_press", "from" to "quay", "to" to "deck"), change - "button")
    }

    @Test
    fun aScenesLoadTimeReachesTheServerInSecondsInTheMessageAndUnderDuration() {
        start()
        // begin rather than press, so the sleep below falls inside the scene change being timed.
        val going = begin("replace_root_scene", "deck", null, "fade")
        Thread.sleep(1500) // the main thread shows the scene only after this
        done(going)
        main.pause().stop()
        val load = until { server.requests.filter { it.path == "/v2/events" }.map { it.form }.firstOrNull { it["message"].orEmpty().startsWith("load time for JGOSceneData(templateId=deck") } }
        val duration = JsonParser(JGOLogger(null, null)).parseObject(load["data"])!!["duration"] as String
        // The duration needs exactly two decimals and must lie between 1 and 10 s, the 1.5 s sleep
        // setting the floor; the message must end with the same figure.
        assertTrue(load["message"], Regex("""\d+\.\d\d""").matches(duration) && duration.toDouble() in 1.0..10.0 && load["message"]!!.endsWith(": $duration secs"))
    }

    @Test
    fun anExpandoOpensADrawerToItsTallestChildClosesItAndTogglesEachInTurn() {
        start()
        press("replace_root_scene", "nook", null, "fade")
        // The drawer is the nook scene's only root child, waited for until that scene shows.
        val drawer = until { sdk.sceneRoot.scene?.takeIf { shown() == "nook" } }.rootBox.getChildren().single() as JGOBox
        val animations = sdk.sceneRoot.scene!!.context.animator.animations
        fun expando(behaviour: String): Number {
            press("expando", "vertical", behaviour, "^this.drawer")
            until { synchronized(animations) { animations.values.none { it.isActive } }.takeIf { it } } // its 500 ms, in real time
            return drawer.getAttributeValue(JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT, ParserState.EMPTY) as Number
        }
        // Open gives the tallest child's 240, close gives 0, and each toggle flips between them.
        assertEquals(listOf(240f, 0f, 240f, 0f), listOf("open", "close", "toggle", "toggle").map { expando(it).toFloat() })
    }

    @Test
    fun aDocumentIsUploadedAndItsStatusRecordedAndNoTypeSendsNothing() {
        start()
        // A three-byte file in the app's files directory, passed on as a file URI string.
        val file = Uri.fromFile(File(app.filesDir, "passport.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }).toString()
        val params = mapOf("spanURL" to "${server.baseUrl}/static/span.json", "payload" to mapOf("ref" to "p-1"))
        val uploads = { sdk.variableRepository.findVariable("span_document_uploads")?.value as Map<*, *>? }
        press("span_document_upload", 1, file, params)
        // The status passes through started first, so the wait skips that state before comparing.
        assertEquals(mapOf(file to mapOf("status" to "success")), until { uploads()?.takeIf { it[file] != mapOf("status" to "started") } })
        val body = server.requests.single { it.path == "/static/span.json" }.body
        assertTrue(body, """"DocumentBinary":"AQID"""" in body && """"DocumentImageType":1""" in body && """"ref":"p-1"""" in body)

        // No document type: an error is recorded under the second file's key, and the request
        // count stays at 1.
        press("span_document_upload", null, "$file-2", params)
        assertEquals(mapOf("status" to "error", "error" to "Document type is required"), uploads()!!["$file-2"])
        assertEquals(1, server.requests.count { it.path == "/static/span.json" })
    }

    @Test
    fun theScannerAndTheCameraStartFromTheMainActivityAndTheirAnswersComeBack() {
        start()
        // The camera permission is granted before either action starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = shadowOf(main.get())
        val scan = begin("qr_scan", null, "ticket")
        val scanner = until { activity.nextStartedActivityForResult }
        assertEquals("com.google.zxing.client.android.SCAN", scanner.intent.action)
        // The scanner's answer is the SCAN_RESULT extra of the returned intent.
        activity.receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "QR-7"))
        assertEquals("QR-7", done(scan))

        val shot = begin("capture_photo")
        val camera = until { activity.nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        activity.receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The camera returns no data, so the answer is the output URI the capture intent carried.
        assertEquals(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString(), done(shot))
    }

    @Test
    fun aShareOpensTheSheetWithTheUrlOrTheDialogWhoseChoiceGetsTheText() {
        start()
        val activity = shadowOf(main.get())
        // With no subject or text, the share goes straight to a chooser, and the relative path is
        // made absolute against the server.
        press("share", null, null, "Tides at Puffin Quay", "/static/notice.txt")
        val sheet = activity.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${server.baseUrl}/static/notice.txt", sheet.getStringExtra(Intent.EXTRA_TEXT))

        val share = begin("share", "Quay tides", "Tide table", "Tides at Puffin Quay", "/static/notice.txt")
        until { ShadowAlertDialog.getLatestAlertDialog() }.let { shadowOf(it).clickOnItem(1) } // EMAIL
        done(share)
        val email = activity.nextStartedActivity
        // The email choice sends the subject and the text wrapped as an HTML document.
        assertEquals("Quay tides" to "<!DOCTYPE html><html><body>Tide table</body></html>", email.getStringExtra(Intent.EXTRA_SUBJECT) to email.getStringExtra(Intent.EXTRA_HTML_TEXT))
    }

    @Test
    fun theYardComposesAVerticalSliderOverItsRangeInStepsASignWithFourBorderColoursAFadingPagerAndAGridBySpans() {
        start()
        press("replace_root_scene", "yard", null, "fade")
        main.recreate() // the content composes once, when the activity is created
        val slider = sliderShown!!
        // The slider is rotated -90 degrees, runs over 0..1 in 4 steps and is enabled.
        assertEquals(listOf(GraphicsLayerElement(-90f), 0f..1f, 4, true), listOf(slider.modifier, slider.valueRange, slider.steps, slider.enabled))
        slider.onValueChange(0.25f)
        val sliderBox = sdk.sceneRoot.scene!!.rootBox.getChildren().first() as SliderBox
        // A quarter of the slider's 0..1 track becomes 12.5 in the box's own value.
        assertEquals("12.5", sliderBox.currentValue.value)
        // a new step count alone restyles it
        sliderBox.steps.setValue(2)
        until { ((sliderBox.view as SheetState).sheetContent.value as SliderStyle).steps.takeIf { it == 2 } }

        // the sign's border: each side a path in its own colour, then the content clipped to the inner edge
        val drawn = mutableListOf<Any>()
        // The last BordersDrawer recorded is run against a fake 100 × 50 scope that records each
        // path's colour and the content call in order.
        drawsWithContent.filterIsInstance<BordersDrawer>().last()(object : ContentDrawScope {
            override val size = Size(100f, 50f)
            override val density = 1f
            override val fontScale = 1f
            override fun drawContent() { drawn += "content" }
            override fun drawPath(path: Path, color: Color, alpha: Float) { drawn += color.toArgb() }
        })
        assertEquals(listOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt(), 0xFF00FF00.toInt(), 0xFFFFFF00.toInt(), "content"), drawn) // left, right, top, bottom

        // the fading pager composes its current page in place (the other gets no layer)
        val pager = sdk.sceneRoot.scene!!.rootBox.getChildren().last() as JGOBox
        assertEquals("FADE", (pager.view as JGOPagerState).transition.value.toString())
        val pages = pager.getChildren().map { (it as JGOBox).view?.javaClass?.simpleName }
        // Only the first page has a view; the second stays null.
        assertEquals(listOf("ScrollBarViewState", null), pages.toList())

        // the berths, a two-column grid: the head spans both columns, each replica one cell; each gets its layer
        val berths = sdk.sceneRoot.scene!!.rootBox.getChildren().first { it is ReplicatorBox } as ReplicatorBox
        val grid = (berths.view as ReplicatorViewState).lazyListState as LazyGridState
        // Visible items as (row, column): the head fills row 0 alone and the replicas take (1,0),
        // (1,1) and (2,0).
        assertEquals(listOf(0 to 0, 1 to 0, 1 to 1, 2 to 0), grid.layoutInfo.visibleItemsInfo.map { it.row to it.column })
        assertEquals(4, berths.getChildren().count { (it as JGOBox).view != null })
    }
}
