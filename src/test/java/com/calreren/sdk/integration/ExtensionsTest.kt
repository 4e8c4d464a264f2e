/*
 * Runs the SDK as a host app starts it: start() saves the test server's host as the settings
 * server, registers five extensions through AppConfig.extensions, calls init and puts a one-box
 * scene in the tray. Each test then builds actions as a button press on that box, with handler
 * data whose first element names the action and whose remaining elements are its arguments, and
 * performs them in the dispatcher's context. start() must run first in each test, because every
 * helper and stop() read the lateinit fields it fills.
 */
package com.calreren.sdk.integration

import android.net.Uri
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.TestSdk
import com.calreren.sdk.actiondata.ActionRequestCompanion
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.android.JGOApplication
import com.calreren.sdk.infra.AppContainer
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.integration.IDComply.JGOIDComplyExtension
import com.calreren.sdk.integration.acuant.JGOAcuantExtension
import com.calreren.sdk.integration.auth0.JGOAuth0Extension
import com.calreren.sdk.integration.oasis.JGOOasisMobileExtension
import com.calreren.sdk.integration.sgconnect.`JGOSGConnectAdapter$SGBLEConnectionState`
import com.calreren.sdk.integration.sgconnect.JGOSGConnectExtension
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.ui.CaptureOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import v7.ActionHandler
import java.io.File

/** A host app that hands the SDK its extensions. */
class ExtensionsHostApp : JGOApplication()

/** Extensions a host app registers, reached from a scene's press against the stand-in server. */
@RunWith(SdkTestRunner::class)
@Config(application = ExtensionsHostApp::class)
class ExtensionsTest {
    private val app = RuntimeEnvironment.getApplication() as ExtensionsHostApp
    /**
     * Made eagerly so tests can read its adapter; oasis, by contrast, is set only when the SDK
     * calls the extensions lambda with its context.
     */
    private val sg = JGOSGConnectExtension()
    private lateinit var oasis: JGOOasisMobileExtension
    private lateinit var server: StandInServer
    private lateinit var sdk: AppContainer

    @get:Rule
    val temporary = TemporaryFolder()

    /** The host app's start: the stand-in server as the stored host, and its extensions. */
    private fun start(folder: File) {
        // The folder is the server's file root; the Oasis test copies response files into it and
        // later rewrites one to change the next answer.
        server = StandInServer(folder).start()
        // Written straight to the p1 settings before init, so the SDK's start already reads this
        // host and the non-secure flag.
        SettingsStoreFactory(app, JGOLogger(null, null)).openSettings(PropertyCode("p1")).saveSettings(
            mapOf(JGOSettingKey.JP_SETTINGS_SERVER to StringValue(server.host), JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(false)),
        )
        val config = AppConfig(JGOProperty(PropertyCode("p1")), Uri.parse("jgo://host"), false)
        config.extensions = { context ->
            listOf(sg, JGOOasisMobileExtension(context.base).also { oasis = it }, object : JGOAuth0Extension() {}, object : JGOAcuantExtension() {},
                object : JGOIDComplyExtension() {
                    // Both captures answer null at once, which the last test treats as cancelled.
                    override suspend fun captureDocument(options: CaptureOptions): String? = null
                    override suspend fun captureSelfie(options: CaptureOptions): String? = null
                })
        }
        app.init(config, {}, {}, null, false)
        sdk = app.jgoSDKDelegate.singletons
        // The scene's root box, a text box, is what every built action is pressed on.
        TestSdk.showInTray(sdk, "a", """{"id":"a","name":"a","ttl":600,"rootBox":{"type":"text","boxId":"t","text":"hi"}}""")
    }

    @After
    fun stop() = server.stop()

    /** The action a press of the scene's box with the handler [data] builds. */
    private fun action(vararg data: Any?) =
        sdk.actionFactory.createAction(ActionRequestCompanion.create(sdk.tray.rootScene!!.rootBox, ActionHandler(data.toList()), JGOCauseType.CT_BUTTON_PRESS))

    /**
     * A type that no extension serves builds null, and the !! then throws NullPointerException.
     */
    private fun perform(vararg data: Any?): Any? = runBlocking { action(*data)!!.perform(sdk.actionDispatcher.contextHolder.context!!) }

    /**
     * Polls for up to 10 seconds, running pending main-looper tasks and sleeping 10 ms between
     * tries; check throws IllegalStateException at the deadline.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) check(System.currentTimeMillis() < end).also { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    private fun posted(action: String) = server.requests.filter { it.form["action"] == action }

    @Test
    fun sgConnectReachesTheDeviceDisconnectFailsAndATypeNoExtensionServesBuildsNoAction() {
        start(temporary.newFolder())
        assertEquals(`JGOSGConnectAdapter$SGBLEConnectionState`.DISCONNECTED, perform("sg_connect", "machine-7"))
        assertEquals("machine-7", sg.adapter.device)
        // assertThrows accepts a NullPointerException from anywhere in perform, including the !!
        // on the built action.
        assertThrows(NullPointerException::class.java) { perform("sg_disconnect") }
        assertNull(action("meridian_show_map"))
    }

    @Test
    fun oasisPairsPollsTheSessionEndsItAndReportsARefusedPairing() {
        val folder = temporary.newFolder()
        File("src/test/resources/oasis").copyRecursively(folder)
        start(folder)
        // the start-up's variables name the Oasis server function and its polling interval
        sdk.appViewModel.resumeContent()
        // Waits until the start-up content has set OASIS_API_URL on the root box.
        until { sdk.threadedRootBox.getValue("OASIS_API_URL") != null }

        assertEquals(true, perform("oasis_pair", "4711"))
        assertEquals("4711", posted("connect_pairdevice").single().form["pairingcode"])
        val session = oasis.actions.session!!
        // The session id and device data come from the pairing response in the copied files.
        assertEquals("S-1" to mapOf("credits" to "20"), session.sessionId to session.deviceData)
        // Polling starts by itself after pairing, so the test waits for its first request instead
        // of sleeping.
        until { posted("connect_getcurrentsessioninfo").isNotEmpty() }
        assertEquals("S-1", posted("connect_getcurrentsessioninfo").first().form["sessionID"])

        assertEquals(true, perform("oasis_disconnect"))
        // Ending the session posts to the /oasis path with the same session id, and the session is
        // then cleared.
        assertEquals("/oasis" to "S-1", posted("connect_endsession").single().let { it.path to it.form["sessionID"] })
        assertNull(oasis.actions.session)
        // connecting scans for the nearest beacon; the radio's stand-in reports none, so nothing is paired
        assertEquals(false, perform("oasis_connect"))
        // There is still only one pairing request, so the failed connect posted none.
        assertEquals(1, posted("connect_pairdevice").size)

        // the server refuses the next pairing: success false with its errors, so no session
        File(folder, "actions/connect_pairdevice.json").writeText("""{"errors": ["unknown code"]}""")
        // With errors and no success in the reply, pairing answers false and leaves no session.
        assertEquals(false, perform("oasis_pair", "0000"))
        assertNull(oasis.actions.session)
    }

    @Test
    fun auth0AcuantAndIdComplyRunOnTheirStandInsAndAnswerCancelled() {
        start(temporary.newFolder())
        // auth0_login ends in CancellationException here, while the capture actions return null.
        assertThrows(CancellationException::class.java) { perform("auth0_login", "openid") }
        assertNull(perform("acuant_capture_document", "640", "480"))
        assertNull(perform("acuant_capture_selfie"))
        assertNull(perform("idcomply_capture_document"))
        assertNull(perform("idcomply_capture_selfie"))
        // a cancelled capture reports nothing
        assertTrue(sdk.eventReporter.events.none { "CAPTURED" in it.type.name })
    }
}
