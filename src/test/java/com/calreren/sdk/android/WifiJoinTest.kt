/*
 * Checks that JGOAndroidHotspotSuggester turns each credential type into a network suggestion of
 * the matching security. The suggestions are read back from Robolectric's WifiManager.
 */
package com.calreren.sdk.android

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.OpenWifiNetwork
import com.calreren.sdk.network.Wpa2Network
import com.calreren.sdk.network.Wpa3Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WifiJoinTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val suggester = JGOAndroidHotspotSuggester(app, JGOLogger(null, null), null)

    @Test
    fun eachCredentialBecomesASuggestionOfItsSecurity() {
        // The boolean argument shows up as isUserInteractionRequired on the suggestion: true here,
        // false for the guest network.
        suggester.suggest(OpenWifiNetwork("Lobby", true))
        // single() shows that each suggest leaves exactly one suggestion, so a new suggestion
        // replaces the previous one rather than adding to it.
        var s = wifi.networkSuggestions.single()
        // The configuration's SSID carries the quotes WifiConfiguration uses for text names, while
        // the suggestion's ssid below is bare.
        assertEquals("\"Lobby\"", s.wifiConfiguration.SSID)
        assertTrue(s.wifiConfiguration.isSecurityType(WifiConfiguration.SECURITY_TYPE_OPEN))
        // An open network has no passphrase.
        assertNull(s.passphrase)
        assertTrue(s.isUserInteractionRequired)

        suggester.suggest(Wpa2Network("Guest", "welcome123", false))
        s = wifi.networkSuggestions.single()
        assertEquals("Guest", s.ssid)
        assertEquals("welcome123", s.passphrase)
        // WPA2 maps to PSK, and WPA3 below maps to SAE.
        assertTrue(s.wifiConfiguration.isSecurityType(WifiConfiguration.SECURITY_TYPE_PSK))
        assertFalse(s.isUserInteractionRequired)

        suggester.suggest(Wpa3Network("Suites", "s3cret-pass", false))
        s = wifi.networkSuggestions.single()
        assertEquals("Suites", s.ssid)
        assertEquals("s3cret-pass", s.passphrase)
        assertTrue(s.wifiConfiguration.isSecurityType(WifiConfiguration.SECURITY_TYPE_SAE))
    }
}
