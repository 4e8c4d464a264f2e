/*
 * Publishes a hotspot through the root box's variables and polls WifiManager until the device's
 * network suggestion matches it. It then publishes a second hotspot and checks that it takes the
 * first one's place.
 */
package com.calreren.sdk.network

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.TestSdk
import com.calreren.sdk.box.VariableBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import v7.BoxProperty

@RunWith(SdkTestRunner::class)
class HotspotTest {
    private val sdk = TestSdk.start()
    private val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The root box's globals now give this hotspot, as the start-up's variable values do. */
    private fun give(vararg hotspot: Pair<String, Any>) =
        sdk.threadedRootBox.updateVariables(true, mapOf("hotspot" to VariableBox(BoxProperty(mapOf(*hotspot)), sdk.boxEnvironment, sdk.actionRuntime)))

    /**
     * Polls every 10 ms for up to 5 s until exactly one suggestion exists with this SSID;
     * singleOrNull keeps waiting while an old and a new suggestion coexist.
     */
    private fun suggestion(ssid: String) = run {
        val end = System.currentTimeMillis() + 5_000
        while (wifi.networkSuggestions.singleOrNull()?.ssid != ssid) { check(System.currentTimeMillis() < end) { "timed out" }; Thread.sleep(10) }
        wifi.networkSuggestions.single()
    }

    @Test
    fun theGlobalsHotspotBecomesTheDevicesSuggestionAndASecondReplacesIt() {
        give("ssid" to "Harbor-Guest", "passphrase" to "tide2024pass", "security" to "WPA2")
        var s = suggestion("Harbor-Guest")
        assertEquals("tide2024pass", s.passphrase)
        // WPA2 becomes the PSK security type; WPA3 below becomes SAE.
        assertTrue(s.wifiConfiguration.isSecurityType(WifiConfiguration.SECURITY_TYPE_PSK))
        give("ssid" to "Harbor-Crew", "passphrase" to "crew-only-3", "security" to "WPA3")
        s = suggestion("Harbor-Crew")
        assertEquals("crew-only-3", s.passphrase)
        assertTrue(s.wifiConfiguration.isSecurityType(WifiConfiguration.SECURITY_TYPE_SAE))
    }
}
