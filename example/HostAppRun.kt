/*
 * Runs HostApp under Robolectric against a local HTTP server. SetUpHostApp stores that server's
 * host and a false secure flag in property p1's settings before the SDK starts. The test then
 * builds the main activity and pumps the main looper until a scene appears or 20 seconds pass. It
 * prints the requests the server received, the scene's box tree with each text box's text, and
 * whether the light status and navigation bar flags are set.
 */
package example

import android.os.Looper
import android.view.View
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.TextBoxNode
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.PropertyCode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

/** HostApp on a device whose stored host is the stand-in server over the folder -Dserver names. */
class SetUpHostApp : HostApp() {
    /**
     * Started as soon as the application object is constructed, before onCreate; File throws
     * NullPointerException when the server system property is unset.
     */
    val server = StandInServer(File(System.getProperty("server"))).start()

    override fun onCreate() {
        // Saved before super.onCreate so the host and secure flag are already stored when
        // HostApp's onCreate calls init.
        SettingsStoreFactory(this, JGOLogger(null, null)).openSettings(PropertyCode("p1")).saveSettings(
            mapOf(JGOSettingKey.JP_SETTINGS_SERVER to StringValue(server.host), JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(false)),
        )
        super.onCreate()
    }
}

/** Runs HostApp under Robolectric against the stand-in server, creates the main activity and prints what the SDK did. */
@RunWith(SdkTestRunner::class)
@Config(application = SetUpHostApp::class)
class HostAppRun {
    @Test
    @Suppress("DEPRECATION")
    fun run() {
        val app = RuntimeEnvironment.getApplication() as SetUpHostApp
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
        val root = app.jgoSDKDelegate.singletons.sceneRoot
        val end = System.currentTimeMillis() + 20_000
        // idle runs the tasks queued on the main looper, and the 10 ms sleep lets other threads
        // post more; the loop stops at the first scene or at the deadline.
        while (root.scene == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(10) }
        // Produces one line per box, indented two more spaces at each depth, with its class name
        // and box id, plus the quoted text for a TextBoxNode; the children follow recursively.
        fun tree(box: JGOBox, indent: String): String = "$indent${box.javaClass.simpleName} ${box.boxId}" +
            ((box as? TextBoxNode)?.let { " \"${it.getAttributeValue(JGONodeAttributeKey.TEXTBOX_TEXT, ParserState.EMPTY)}\"" } ?: "") + "\n" +
            box.getChildren().iterator().asSequence().joinToString("") { tree(it as JGOBox, "$indent  ") }
        println("Requests: " + app.server.requests.joinToString { "${it.method} ${it.path}" })
        // When no scene arrived in time, this prints "Scene shown: null" and no tree.
        println("Scene shown: ${root.scene?.templateId}\n" + (root.scene?.let { tree(it.rootBox, "  ") } ?: ""))
        // systemUiVisibility is deprecated, which is why run suppresses DEPRECATION.
        val flags = activity.window.decorView.systemUiVisibility
        println("System bars: light status ${flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0}, light navigation ${flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR != 0}")
        app.server.stop()
    }
}
