/*
 * Tests the Android device glue without the SDK runner: the Wi-Fi MAC lookup, the geofence
 * broadcast receiver and the network connectivity tracker. Each test first sets up Robolectric's
 * shadow system services, such as the Wi-Fi connection info and the connectivity state. It then
 * calls the production class, so that setup must come before the call.
 */
package com.calreren.sdk.android

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import com.calreren.sdk.network.`JGONetworkInfo$WifiStatus`
import com.calreren.sdk.network.NetworkStatus
import java.net.InetAddress
import com.calreren.sdk.location.fences.JGOFenceTransitionsJobIntentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sets the MAC that the shadow WifiManager reports in its connection info; each call replaces
     * the previous one.
     */
    private fun reportMac(mac: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setMacAddress(mac)
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
    }

    @Test
    fun macAddressIsTheReportedOneUnlessItIsThePlaceholder() {
        reportMac("a4:5e:60:c2:11:0f")
        assertEquals("a4:5e:60:c2:11:0f", WifiMacAddress.getMacAddress(app))
        // the connectivity keeps the first address it finds
        val connectivity = AndroidNetworkConnectivity(app)
        assertEquals("a4:5e:60:c2:11:0f", connectivity.macAddress)
        reportMac("b8:27:eb:00:00:01")
        // Changing the reported MAC leaves the address the connectivity already holds unchanged.
        assertEquals("a4:5e:60:c2:11:0f", connectivity.macAddress)
        // Android reports 02:00:00:00:00:00 to apps: the address is then read from wlan0, if any
        reportMac("02:00:00:00:00:00")
        // What wlan0 yields depends on the host, so the test only asserts that the placeholder is
        // not returned.
        assertNotEquals("02:00:00:00:00:00", WifiMacAddress.getMacAddress(app))
    }

    @Test
    fun aFenceTransitionIsEnqueuedAsJob24OfTheFenceService() {
        val transition = Intent("com.google.android.gms.location.GEOFENCE_TRANSITION").putExtra("fence", "lobby")
        JGOFenceTransitionsBroadcastReceiver().onReceive(app, transition)
        // The receiver enqueues the transition with the job scheduler under id 24; getPendingJob
        // is null if nothing was queued, and !! then fails the test.
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).getPendingJob(24)!!
        assertEquals(ComponentName(app, JGOFenceTransitionsJobIntentService::class.java), job.service)
    }

    @Test
    fun aConnectivityBroadcastUpdatesAndPublishesTheNetworkStatus() {
        val connectivity = AndroidNetworkConnectivity(app)
        val published = mutableListOf<Any?>()
        // Collects every status the connectivity publishes.
        connectivity.statusChanges.subscribe { published += it }
        val wifiUp = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The active network and the per-type Wi-Fi entry both report a connected Wi-Fi network.
        cm.setActiveNetworkInfo(wifiUp)
        cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiUp)
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Lobby")
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"))
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)

        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The broadcast is delivered on the main looper, which must be idled before the status is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val expected = NetworkStatus(true, `JGONetworkInfo$WifiStatus`.CONNECTED, "Lobby", "192.168.1.23")
        assertEquals(expected, connectivity.networkStatus)
        // One broadcast published exactly one status.
        assertEquals(listOf(expected), published)
    }
}
