package com.calreren.sdk.actiondata

import com.calreren.sdk.box.ContentId
import com.calreren.sdk.box.IncludeBox
import com.calreren.sdk.box.`JGOSceneTemplate$Validity`
import com.calreren.sdk.box.SceneId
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
        val stack = { f.sdk.sceneStack.snapshot().map { it.templateId?.id } }
        val shown = { f.sdk.sceneRoot.currentScene!!.let { it.templateId.id to it.contentId?.value } }

        f.perform("replace_root_scene", "b", null, "fade")
        assertEquals("b" to null, shown())
        f.perform("replace_root_scene", "a", null, "slide_left")
        assertEquals(listOf("b", "a"), stack().takeLast(2))
        // going to a scene already in the stack drops what was pushed after it, so none shows twice
        f.perform("replace_root_scene", "b", null, "fade")
        assertEquals("b" to null, shown())
        assertEquals(listOf("b"), stack().filterNotNull())
        // a content id is kept, and a scene without one takes the content id of the box's scene
        f.perform("replace_root_scene", "a", "c1", "fade")
        assertEquals("a" to "c1", shown())
        f.perform("replace_root_scene", "b") // no transition: the stack fades
        assertEquals("b" to "c1", shown())
        // no scene id: nothing happens
        f.perform("replace_root_scene", null, null, "fade")
        assertEquals("b" to "c1", shown())

        // replace include puts the scene into the include box named by parameter 3
        f.perform("replace_root_scene", "inc", null, "fade")
        val include = f.box as IncludeBox
        f.perform("replace_include", "a", "c2", null, "^this")
        f.until { include.getIncludedScene() }.run { assertEquals(SceneId("a"), templateId); assertEquals(ContentId("c2"), contentId) }

        // refresh scene invalidates the cached template
        f.perform("refresh_scene", "a")
        val a = runBlocking { f.sdk.sceneRepository.retrieveForActiveProperty(SceneId("a")) }
        assertEquals(`JGOSceneTemplate$Validity`.INVALIDATED, a?.let { f.sdk.sceneRepository.getValidity(it) })
    }
}
