package com.calreren.sdk.box

import android.os.Looper
import com.calreren.sdk.TestSdk
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.PropertyCode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

/**
 * The SDK as JGOSDKDelegate builds it for property p1, its stored host the stand-in server over
 * src/test/resources/server; [show] puts a scene spec, as the server sends it, in the tray.
 */
class TrayFixture : AutoCloseable {
    val server = StandInServer(File("src/test/resources/server")).start()
    private val app = RuntimeEnvironment.getApplication()

    init {
        SettingsStoreFactory(app, JGOLogger(null, null)).openSettings(PropertyCode("p1")).saveSettings(
            mapOf(
                JGOSettingKey.JP_SETTINGS_SERVER to StringValue(server.host),
                JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(false),
            ),
        )
    }

    val sdk = TestSdk.start()
    val actions get() = sdk.actionDispatcher.contextHolder.context!!

    fun show(id: String, spec: String): Scene {
        return TestSdk.showInTray(sdk, id, """{"id":"$id","ttl":600,"orientationLock":"ANY",$spec}""")
    }

    /** The box of the scene with that box id. */
    fun box(scene: Scene, id: String): JGOBox = all(scene.rootBox).first { it.boxId == id }

    private fun all(box: JGOBox): Sequence<JGOBox> = sequenceOf(box) + box.getChildren().asSequence().flatMap { all(it as JGOBox) }

    /** Runs the main looper until [done], for up to 10 s. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    override fun close() = server.stop()
}
