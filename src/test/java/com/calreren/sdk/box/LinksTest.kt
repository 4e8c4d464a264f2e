/*
 * Checks how the URI parser maps links to request objects when passed the scheme demo, and how the
 * URL builder forms server addresses from the host and secure flag stored in a property's
 * settings. The URL tests create SdkFixture instances in use blocks so each is closed after its
 * checks; the settings saved through the first fixture are still there when the second one starts
 * and reads them.
 */
package com.calreren.sdk.box

import com.calreren.sdk.infra.SdkFixture
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.persistent.BooleanValue
import com.calreren.sdk.persistent.JGOSettingKey
import com.calreren.sdk.persistent.StringValue
import com.calreren.sdk.property.PropertyCode
import io.ktor.http.URLDecodeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(SdkTestRunner::class)
class LinksTest {
    // the scheme TextLinkClick passes: that of the app's configured URI
    private fun parse(link: String) = CalrerenUriParser.parse(link, "demo")

    @Test
    fun deepLinksBecomeTheirRequests() {
        // The back link is recognized even with an upper-case scheme, and the parser returns the
        // shared BackRequest.INSTANCE.
        assertSame(BackRequest.INSTANCE, parse("HTTPS://back/"))
        val link = "demo://?sceneId=menu&contentId=c7&smsKeyword=VIP&data=d1&back=2&seat=12&row=B#top"
        // Each known query key fills its own slot, back is parsed to the number 2, unknown keys go
        // into params in link order, the fragment gets its own slot, and the whole link is kept
        // last.
        assertEquals(
            SceneRequest(SceneId("menu"), ContentId("c7"), null, "VIP", "d1", 2, linkedMapOf("seat" to "12", "row" to "B"), "top", link),
            parse(link),
        )
        assertEquals(Report("r-1"), parse("calreren:?report=r-1"))
        assertEquals(GetData("abc"), parse("calreren:getCalrerenData:abc"))
        assertEquals(OtherData("https://example.org/a"), parse("https://example.org/a"))
        // This form is expected to throw ktor's URLDecodeException rather than return any request.
        assertThrows(URLDecodeException::class.java) { parse("calreren://?seat=12") }
    }

    @Test
    fun lowercaseKeysAreReadAndASceneWinsOverAReport() {
        // Keys are matched regardless of case, and when both sceneid and report are present the
        // SceneRequest carries the report as reportJson.
        val scene = parse("calreren:?sceneid=menu&contentid=c7&report=r-1&back=no") as SceneRequest
        assertEquals(SceneId("menu"), scene.sceneId)
        assertEquals(ContentId("c7"), scene.contentId)
        assertEquals("r-1", scene.reportJson)
        // back=no yields a null back, and with no extra keys or fragment, params and fragment are
        // null too.
        assertNull(scene.back)
        assertNull(scene.params)
        assertNull(scene.fragment)
        assertEquals(OtherData(""), parse(""))
    }

    // the stored host with the secure flag off is what the network tests reach (ServerFixture)
    @Test
    fun urlsUseTheStoredHostOverHttpsWhenSecure() {
        // stored before the next start, which reads the settings
        SdkFixture().use {
            // The first fixture only writes p1's settings: the server host, with secure on.
            it.container.settingsStore.settingsFactory.openSettings(PropertyCode("p1")).saveSettings(
                mapOf(JGOSettingKey.JP_SETTINGS_SERVER to StringValue("api.example.org"), JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(true)),
            )
        }
        SdkFixture().use { f ->
            val c = f.container
            // With secure on, the stored host is used over https, and buildV2Url adds the /v2/
            // prefix.
            assertEquals("https://api.example.org/v2/scenes", c.urlBuilder.buildV2Url("scenes"))
            // The space is percent-encoded as %20 and the apostrophe as %27 before the path is
            // joined to the base.
            assertEquals("https://api.example.org/a%20b%27c", c.urlBuilder.encodeUrl("/a b'c"))
        }
    }

    @Test
    fun aBareNameIsASubdomainAndNoHostIsThePropertys() = SdkFixture().use { f ->
        val c = f.container
        c.settingsStore.settingsFactory.openSettings(PropertyCode("p2")).saveSettings(
            mapOf(JGOSettingKey.JP_SETTINGS_SERVER to StringValue("demo"), JGOSettingKey.JP_SETTINGS_SECURE to BooleanValue(false)),
        )
        // For the active p1, the base is the property code as a subdomain over https.
        assertEquals("https://p1.sdkhost.example", c.urlBuilder.baseUrl())
        c.propertyManager.activePropertyCode = PropertyCode("p2")
        // After switching to p2, its stored bare name demo becomes the subdomain, and secure off
        // gives http.
        assertEquals("http://demo.sdkhost.example", c.urlBuilder.baseUrl())
    }
}
