package com.calreren.sdk.android

import android.content.Context
import android.net.wifi.WifiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun reportMac(mac: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setMacAddress(mac)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    @Test
    fun macAddressIsTheReportedOneUnlessItIsThePlaceholder() {
        reportMac("a4:5e:60:c2:11:0f")
        assertEquals("a4:5e:60:c2:11:0f", WifiMacAddress.getMacAddress(app))
        // Android reports 02:00:00:00:00:00 to apps: the address is then read from wlan0, if any
        reportMac("02:00:00:00:00:00")
        assertNotEquals("02:00:00:00:00:00", WifiMacAddress.getMacAddress(app))
    }
}
