/*
 * Checks that Wi-Fi credential classes compare by value and by kind and print their fields, and
 * that each retry policy carries a timeout in milliseconds and a retry count.
 */
package com.calreren.sdk.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class WifiAndRetryTest {
    @Test
    fun credentialsAreValuesOfTheirKindAndRetryPoliciesTheirTimes() {
        assertEquals(Wpa2Network("Lobby", "pw", false), Wpa2Network("Lobby", "pw", false))
        // Same ssid, passphrase and captive flag but a different security kind, so the two must
        // not be equal.
        assertNotEquals(Wpa2Network("Lobby", "pw", false) as Any, Wpa3Network("Lobby", "pw", false) as Any)
        // The printed order differs from the constructor order: the passphrase comes last.
        assertEquals("WPA3(ssid=Lobby, captive=true, passphrase=pw)", Wpa3Network("Lobby", "pw", true).toString())
        assertEquals("Open(ssid=Guest, captive=true)", OpenWifiNetwork("Guest", true).toString())
        val status = NetworkStatus(true, `JGONetworkInfo$WifiStatus`.CONNECTED, "Guest", "10.0.0.2")
        assertEquals(status, NetworkStatus(true, `JGONetworkInfo$WifiStatus`.CONNECTED, "Guest", "10.0.0.2"))
        assertEquals(30_000L, RetryPolicy30s().timeout)
        assertEquals(15, RetryPolicy30s().retries)
        assertEquals(60_000L, RetryPolicy60s().timeout)
    }
}
