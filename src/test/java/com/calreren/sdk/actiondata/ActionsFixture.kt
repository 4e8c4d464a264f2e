package com.calreren.sdk.actiondata

import com.calreren.sdk.TestSdk
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.infra.AppContainer
import com.calreren.sdk.android.ui.JGOMainActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import v7.ActionHandler

/** The SDK as JGOApplication.init builds it, with scenes "a" and "b" cached and "a" in the tray. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class ActionsFixture(vararg scenes: String = arrayOf("a", "b")) {
    val sdk: AppContainer = TestSdk.start()
    val context: ActionContext = sdk.actionDispatcher.contextHolder.context!!

    init {
        scenes.forEach { cache(it) }
        runBlocking { context.taskLauncher.changeTray(SceneId(scenes[0]), null) }
    }

    fun cache(id: String, rootBox: String = """{"type":"text","boxId":"t","text":"hi"}""") {
        TestSdk.cache(sdk, id, """{"id":"$id","name":"$id","ttl":600,"rootBox":$rootBox}""")
    }

    val box: JGOBox get() = (sdk.sceneRoot.currentScene ?: sdk.tray.rootScene)!!.rootBox

    /** The request a box's handler ["NAME", params...] makes, as a press. */
    fun request(vararg data: Any?, on: JGOBox = box) =
        ActionRequestCompanion.create(on, ActionHandler(data.toList()), JGOCauseType.CT_BUTTON_PRESS)!!

    fun action(vararg data: Any?) = sdk.actionFactory.createAction(request(*data))!!

    /** Performs the action built for the handler, then lets the main looper run what it posted. */
    fun perform(vararg data: Any?): Any? = runBlocking { action(*data).perform(context) }.also { idle() }

    fun idle() = ShadowLooper.idleMainLooper()

    /** Starts the action built for the handler; it may wait on a dialog. */
    fun start(vararg data: Any?): Deferred<Any?> = action(*data).let { a -> GlobalScope.async(Dispatchers.Unconfined) { a.perform(context) } }

    /** Runs the main looper until the condition holds (some steps run on other threads). */
    fun <T> until(what: () -> T?): T {
        repeat(400) { idle(); what()?.let { return it }; Thread.sleep(5) }
        throw AssertionError("timed out")
    }

    /**
     * The main activity, which its component registers; its compose content hands the dialog renderer to
     * the dialog queue (AppViewModel.attach).
     */
    fun attachActivity(): JGOMainActivity = Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
}
