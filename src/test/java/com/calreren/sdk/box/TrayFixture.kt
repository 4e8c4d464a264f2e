package com.calreren.sdk.box

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import com.calreren.sdk.JGOSDKDelegate
import com.calreren.sdk.R
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.models.JGOSceneModel
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.SettingsStoreFactory
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.AppConfig
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode
import kotlinx.coroutines.runBlocking
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.Shadows.shadowOf
import parsing.ParsedJson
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

    val sdk = JGOSDKDelegate(app, AppConfig(JGOProperty(PropertyCode("p1")), Uri.parse("jgo://app"), false), {}, {}, null, true).singletons
    val actions get() = sdk.actionDispatcher.contextHolder.context!!

    fun show(id: String, spec: String): Scene {
        val json = """{"id":"$id","ttl":600,"orientationLock":"ANY",$spec}"""
        sdk.sceneRepository.cacheScene(SceneId(id), ParsedJson(JsonParser.json.decodeFromString(JGOSceneModel.serializer(), json), json))
        runBlocking { actions.taskLauncher.changeTray(SceneId(id), null) }
        return sdk.tray.rootScene!!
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

/** The host app, naming itself: Robolectric isn't given the SDK's resources, so its tables lack app_name. */
class TrayApp : Application() {
    override fun getResources(): Resources = super.getResources().let { res ->
        @Suppress("DEPRECATION")
        object : Resources(res.assets, res.displayMetrics, res.configuration) {
            override fun getText(id: Int): CharSequence = if (id == R.string.app_name) "Host" else res.getText(id)
        }
    }
}

/** Robolectric's runner, loading kotlin.* in the sandbox too: the SDK's own kotlin.* classes (kotlin.jvm.internal.m_2) name SDK classes. */
class TrayRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).apply { packagesToNotAcquire.remove("kotlin.") }.build()
}
