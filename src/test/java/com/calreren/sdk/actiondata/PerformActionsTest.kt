/*
 * Covers the actions that change content read flags, box attributes, animation, events, the tray
 * and the app's lifecycle. All of them run on one fixture with scenes a and b cached and a in the
 * tray. Results are read directly from the SDK: the variable monitor's read flags, f.box
 * attributes, the box animator, the event reporter's list, the tray's flow and the activity
 * shadows. Within each test, every assertion depends on the state the earlier steps left behind,
 * so the steps must keep their order.
 */
package com.calreren.sdk.actiondata

import android.content.Intent
import com.calreren.sdk.JGOSDKEvent
import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.`JGOTray$Edge`
import com.calreren.sdk.util.Observer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.calreren.sdk.SdkTestRunner
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class PerformActionsTest {
    private val f = ActionsFixture("a", "b")
    /**
     * True when the content id is marked read in the variable monitor.
     */
    private fun read(id: String) = f.sdk.variableMonitor.isRead(ContentId(id))
    private fun attr(key: JGONodeAttributeKey) = f.box.getAttributeValue(key, ParserState.EMPTY)

    @Test
    fun contentLayersAnimationEventsAndInvokedActions() {
        f.perform("mark_content_read", true, "c9")
        assertTrue(read("c9"))
        f.perform("mark_content_read", false, "c9")
        assertFalse(read("c9"))

        f.perform("set_layer_property", "^this", "text", "Bye")
        assertEquals("Bye", attr(JGONodeAttributeKey.TEXTBOX_TEXT))
        // An unknown property name leaves the text attribute as it was.
        f.perform("set_layer_property", "^this", "nope", "Lost")
        assertEquals("Bye", attr(JGONodeAttributeKey.TEXTBOX_TEXT))

        // opacity from 0 to 0.5 over two frames
        f.perform("animate", "^this", "opacity", 0.5, 0, 32, "linear")
        // single() holds because this is the only animation started; it completes off the test
        // thread, so it is polled.
        f.until { f.sdk.boxAnimator.animations.values.single().isCompleted.takeIf { it } }
        // The animator may store opacity as any Number, so it is compared as a float within 0.001.
        assertEquals(0.5f, (attr(JGONodeAttributeKey.BOX_OPACITY) as Number).toFloat(), 0.001f)

        // The second parameter is a JSON string that becomes the event's data map.
        f.perform("track_event", "signup", """{"plan":"gold"}""")
        f.sdk.eventReporter.events.last().run { assertEquals("custom event signup", message); assertEquals(mapOf("plan" to "gold"), data) }

        // each listed action is dispatched as a request of its own
        f.perform("invoke_actions", listOf("track_event", "one"), listOf("mark_content_read", true, "c7"))
        f.until { read("c7").takeIf { it } }
        // the reporter's list is written from other threads too, under its lock
        f.until { synchronized(f.sdk.eventReporter.events) { f.sdk.eventReporter.events.any { it.message == "custom event one" } }.takeIf { it } }
    }

    @Test
    fun trayActions() {
        val tray = f.sdk.tray
        val open = { tray.isTrayOpenFlow.value as Boolean }
        // Parameters are edge, width, scene and content id; toggling the closed tray opens it on
        // scene b at the right edge, 300 wide.
        f.perform("toggle_tray", "right", 300, "b", "c1")
        assertEquals(SceneId("b"), tray.rootScene.templateId)
        assertEquals(`JGOTray$Edge`.RIGHT, tray.edge)
        assertEquals(300f, tray.width)
        assertTrue(open())
        f.perform("close_tray")
        assertFalse(open())
        // init tray flips the tray showing its scene, and loads another one closed
        f.perform("init_tray", "right", 300, "b", "c1")
        assertTrue(open())
        // Loading a scene other than the one shown moves the tray to the top edge and leaves it
        // closed.
        f.perform("init_tray", "top", 200, "a")
        assertEquals(SceneId("a"), tray.rootScene.templateId)
        assertEquals(`JGOTray$Edge`.TOP, tray.edge)
        assertFalse(open())
        // change tray swaps the scene and keeps the edge
        f.perform("change_tray", "b")
        assertEquals(SceneId("b"), tray.rootScene.templateId)
        assertEquals(`JGOTray$Edge`.TOP, tray.edge)
    }

    @Test
    fun logoutExitAndPause() {
        var logouts = 0
        // Counts the logout events the app variable provider publishes.
        f.sdk.appVariableProvider.logoutEvents.subscribe(Observer<Any?> { logouts++ })
        // with no scene showing, logout ends the session, which forgets the read content
        f.perform("mark_content_read", true, "c1")
        f.perform("logout")
        assertFalse(read("c1"))
        assertEquals(1, logouts)

        val events = mutableListOf<JGOSDKEvent>()
        f.sdk.actionHandler.listeners.subscribe(Observer<JGOSDKEvent> { events += it })
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        f.perform("exit")
        // Exit starts the home screen and finishes the activity that was current.
        shadowOf(activity).nextStartedActivity.run { assertEquals(Intent.ACTION_MAIN, action); assertTrue(hasCategory(Intent.CATEGORY_HOME)) }
        assertTrue(activity.isFinishing)
        val second = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Pause finishes the activity now on top, and it is the only action here that publishes an
        // SDK event, since the list holds just jgo_pause.
        f.perform("pause_calreren")
        assertTrue(second.isFinishing)
        assertEquals(listOf(JGOSDKEvent("jgo_pause")), events)
    }
}
