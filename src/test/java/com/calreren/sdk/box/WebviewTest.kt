package com.calreren.sdk.box

import android.app.Activity
import android.content.Intent
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.report.JGOReportEventType
import org.junit.After
import com.calreren.sdk.TestSdk
import com.calreren.sdk.android.ui.view.JGOWebBoxView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.calreren.sdk.SdkTestRunner

/** A web box in a scene, with what its page sends and the URLs it is asked to load. */
@RunWith(SdkTestRunner::class)
class WebviewTest {
    private val fixture = TrayFixture()
    // the app's activity, through which the SDK starts others
    private val activity = Robolectric.buildActivity(Activity::class.java).create().get()
    private val web = fixture.box(fixture.show("web", """"rootBox":{"type":"webview","boxId":"web","includeUrl":"https://example.com/"}"""), "web") as WebviewBox

    @After
    fun close() = fixture.close()

    @Test
    fun eachKindOfMessageIsKeptAndHandled() {
        // the promise for the fence data is answered with empty lists
        assertEquals(
            """{"event":"Promise","action":"RetrieveGeoMicroFenceData","params":{"data":{"geofence":[],"microfence":[]}}}""",
            web.handleMessage("""{"event":"Promise","action":"RetrieveGeoMicroFenceData"}"""),
        )
        // the box keeps the last message; "undefined" clears it
        val last = web.getAttributeParam(JGONodeAttributeKey.WEBVIEWBOX_LAST_MESSAGE)!!
        assertNull(web.handleMessage("""{"event":"ROUTE","action":"GoBack"}"""))
        assertEquals("GoBack", (last.value as Map<*, *>)["action"])
        assertNull(web.handleMessage("undefined"))
        assertNull(last.value)
        // both forms of an external URL are opened by the OS; a blank one is not
        web.handleMessage("""{"event":"open_url","url":" "}""")
        web.handleMessage("""{"type":"OPEN_EXTERNAL_URL","data":{"url":"https://a.example/"}}""")
        web.handleMessage("""{"event":"open_url","url":"https://b.example/"}""")
        val opened = mutableSetOf<String>()
        val app = shadowOf(activity)
        fixture.until {
            generateSequence { app.nextStartedActivity }.forEach { opened += "${it.action} ${it.dataString}" }
            opened.size >= 2
        }
        Thread.sleep(100)
        generateSequence { app.nextStartedActivity }.forEach { opened += "${it.action} ${it.dataString}" }
        assertEquals(setOf("${Intent.ACTION_VIEW} https://a.example/", "${Intent.ACTION_VIEW} https://b.example/"), opened)
    }

    @Test
    fun aReportedNullValueIsSentAsText() {
        web.handleAction(Report("""{"screen":"fees","step":null}"""))
        val sent = synchronized(fixture.sdk.eventReporter.events) { fixture.sdk.eventReporter.events.last() }
        assertEquals(JGOReportEventType.WEBVIEW to mapOf("screen" to "fees", "step" to "null"), sent.type to sent.data)
    }

    @Test
    fun onlyHttpAndDataUrlsLoadInside() {
        val load = { url: String -> web.handleAction(CalrerenUriParser.parse(url, "jgo")) }
        assertSame(BlockNavigation, load("javascript:alert(1)"))
        // a relative path has no scheme to allow
        assertSame(BlockNavigation, load("page.html"))
        assertSame(AllowNavigation, load("HTTPS://a.example/"))
        assertSame(AllowNavigation, load("data:text/html,hi"))
    }

    @Test
    fun aPagesLinksGoToTheBox() {
        TestSdk.cache(fixture.sdk, "b", """{"id":"b","name":"b","ttl":600,"rootBox":{"type":"text","boxId":"t","text":"hi"}}""")
        val view = JGOWebBoxView(activity, web)
        val click = { url: String -> view.webViewClient.shouldOverrideUrlLoading(view, url) }
        // a scene link stays out of the page and shows its scene
        assertTrue(click("jgo://?sceneId=b"))
        fixture.until { fixture.sdk.sceneRoot.scene?.templateId == SceneId("b") }
        // an external page loads in the web view; a javascript: URL is refused
        assertFalse(click("https://pier.example/fees"))
        assertTrue(click("javascript:alert(1)"))
        // a data request is answered by the box's script, run in the page
        assertTrue(click("jgo:getCalrerenData:credits"))
        assertTrue(shadowOf(view).lastEvaluatedJavascript.isNotEmpty())
    }
}
