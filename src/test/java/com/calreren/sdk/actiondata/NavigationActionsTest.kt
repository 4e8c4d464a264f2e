/*
 * Exercises scene navigation through replace_root_scene, replace_include, refresh_scene,
 * navigate_back, a text link and a web view message. Results are read from the scene stack
 * snapshot, the scene root and the event reporter. Each test caches its scenes first through the
 * fixture, because navigation looks templates up in the repository. The stack lists template ids
 * from bottom to top, so takeLast reads the newest entries. Saved state is checked by calling
 * saveState on the shown box before navigating, then seeing which stack item holds it.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.IncludeBox
import com.calreren.sdk.box.`JGOSceneTemplate$Validity`
import com.calreren.sdk.box.SceneId
import com.calreren.sdk.box.TextBoxNode
import com.calreren.sdk.box.WebviewBox
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.ui.compose.textLinkClick
import com.calreren.sdk.ui.compose.toAnnotatedString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import com.calreren.sdk.SdkTestRunner
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class NavigationActionsTest {
    @Test
    fun navigationPushesTheSceneStackAndIncludesAndRefreshFollow() {
        val f = ActionsFixture("a", "b")
        f.cache("inc", """{"type":"include","boxId":"i"}""")
        // Template ids of the stack from bottom to top; an entry without a template gives null,
        // hence the filterNotNull below.
        val stack = { f.sdk.sceneStack.snapshot().map { it.templateId?.id } }
        val shown = { f.sdk.sceneRoot.currentScene!!.let { it.templateId.id to it.contentId?.value } }

        f.perform("replace_root_scene", "b", null, "fade")
        assertEquals("b" to null, shown())
        f.perform("replace_root_scene", "a", null, "slide_left")
        assertEquals(listOf("b", "a"), stack().takeLast(2))
        // going to a scene already in the stack drops what was pushed after it, so none shows twice
        f.perform("replace_root_scene", "b", null, "fade")
        assertEquals("b" to null, shown())
        // Returning to b dropped a, so b is the only stack entry that has a template.
        assertEquals(listOf("b"), stack().filterNotNull())
        // a content id is kept, and a scene without one takes the content id of the box's scene
        f.perform("replace_root_scene", "a", "c1", "fade")
        assertEquals("a" to "c1", shown())
        f.perform("replace_root_scene", "b") // no transition: the stack fades
        // No content id was given, so b took c1 from the box's scene, which was a showing c1.
        assertEquals("b" to "c1", shown())
        // no scene id: nothing happens
        f.perform("replace_root_scene", null, null, "fade")
        assertEquals("b" to "c1", shown())

        // replace include puts the scene into the include box named by parameter 3
        f.perform("replace_root_scene", "inc", null, "fade")
        // Scene inc's root is the include box with boxId i, which the ^this parameter of
        // replace_include names.
        val include = f.box as IncludeBox
        f.perform("replace_include", "a", "c2", null, "^this")
        // The include is filled off the test thread, so it is polled until a scene appears.
        f.until { include.getIncludedScene() }.run { assertEquals(SceneId("a"), templateId); assertEquals(ContentId("c2"), contentId) }

        // refresh scene invalidates the cached template
        f.perform("refresh_scene", "a")
        val a = runBlocking { f.sdk.sceneRepository.retrieveForActiveProperty(SceneId("a")) }
        assertEquals(`JGOSceneTemplate$Validity`.INVALIDATED, a?.let { f.sdk.sceneRepository.getValidity(it) })
    }

    @Test
    fun theEndOfTheStackIsItsTop() {
        val f = ActionsFixture("a", "b", "c")
        listOf("a", "b", "c").forEach { f.perform("replace_root_scene", it, null, "fade") }
        val changes = f.sdk.eventReporter.events.filter { it.type == JGOReportEventType.SCENE_CHANGE }.map { it.message }
        // Each replacement reports a SCENE_CHANGE naming the old and new template ids, giving a to
        // b, then b to c.
        assertEquals(listOf("from (a) to (b)", "from (b) to (c)"), changes.takeLast(2))
        // a box's state is saved on the top item, the scene shown
        f.box.saveState()
        // Of the three newest items only the top one, c, holds the saved state.
        assertEquals(listOf(false, false, true), f.sdk.sceneStack.snapshot().takeLast(3).map { it.savedInstanceState.isNotEmpty() })
    }

    @Test
    fun aBackLinkAndAWebViewsGoBackShowTheSceneUnderTheTop() {
        val link = """<a href="https://back/">Back</a>"""
        val f = ActionsFixture("home", "a")
        // Scene b's root holds a markup text box with a link and then a web view; the
        // destructuring and the last() below rely on that order.
        f.cache("b", """{"type":"flex","boxId":"r","children":[{"type":"text","boxId":"link","markup":true,"text":${Json.encodeToString(link)}},""" +
            """{"type":"webview","boxId":"web","includeUrl":"https://example.com/"}]}""")
        f.sdk.persistentStore.homeScene = SceneId("home")
        val stack = { f.sdk.sceneStack.snapshot().map { it.templateId?.id } }
        val shown = { f.sdk.sceneRoot.currentScene!!.templateId.id }
        listOf("home", "a").forEach { f.perform("replace_root_scene", it, null, "fade") }
        f.box.saveState()
        f.perform("replace_root_scene", "b", null, "fade")
        assertEquals(listOf("home", "a", "b"), stack())

        val (text, web) = f.box.getChildren().iterator().asSequence().toList()
        (text as TextBoxNode).textLinkClick(link.toAnnotatedString())(1)
        // Going back runs off the test thread, so the stack is polled until it shrinks to two.
        f.until { stack().takeIf { it.size == 2 } }
        assertEquals("a" to listOf("home", "a"), shown() to stack())
        // a is shown again with the state it saved
        assertTrue(f.sdk.sceneStack.snapshot().last().savedInstanceState.isNotEmpty())

        f.perform("replace_root_scene", "b", null, "fade")
        (f.box.getChildren().iterator().asSequence().last() as WebviewBox).handleMessage("""{"event":"ROUTE","action":"GoBack"}""")
        f.until { stack().takeIf { it.size == 2 } }
        assertEquals("a" to listOf("home", "a"), shown() to stack())

        // with one scene on the stack nothing changes
        f.perform("navigate_back")
        f.perform("navigate_back")
        // Two backs take the stack from home, a to home alone.
        assertEquals(listOf("home"), stack())
        f.perform("navigate_back")
        // A third back leaves home shown and the stack unchanged.
        assertEquals("home" to listOf("home"), shown() to stack())
    }
}
