/*
 * Serves one fence to the SDK, then feeds the location manager a fix inside it and one outside it.
 * Each crossing must submit its scene and report an enter, then an exit event. The test then
 * clears the monitor's fences and reloads them, which shows the fetched fences were stored for the
 * loader.
 */
package com.calreren.sdk.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.box.TrayFixture
import com.calreren.sdk.infra.JGOAccessLevel
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.report.JGOReportEventType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class GeofenceTest {
    private val fixture = TrayFixture()
    private val sdk = fixture.sdk

    @After
    fun close() = fixture.close()

    @Test
    fun aFixInsideThenOutsideAFetchedFenceRunsItsEnterAndExitActions() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the served fence: Lobby (11) at 36.1, -115.17 with a 50 m radius
        sdk.fencesDownloader.startFetchingFences()
        // Waits until the fetched fence reaches the monitor, before the first fix arrives.
        fixture.until { sdk.geofenceMonitor.fences.isNotEmpty() }
        sdk.permissionManager.setAccessLevel(JGOAppPermission.LOCATION, JGOAccessLevel.ALWAYS)
        val gps = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // background updates come at most once a minute
        val fix = { lat: Double, minute: Long ->
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = -115.17; time = minute * 60_000; elapsedRealtimeNanos = minute * 60_000_000_000 })
        }
        // Waits until the server has seen a /v2/submit request whose scene form field matches.
        val submitted = { scene: String -> fixture.until { fixture.server.requests.any { it.path == "/v2/submit" && it.form["scene"] == scene } } }
        fix(36.1002, 1) // about 22 m from the centre
        submitted("lobby")
        fix(36.11, 2) // about 1.1 km
        submitted("street")
        val reports = sdk.eventReporter.events.filter { it.type == JGOReportEventType.FENCE_ENTER || it.type == JGOReportEventType.FENCE_EXIT }
        // Each report message is the direction, then the fence name and its id joined by a
        // semicolon.
        assertEquals(listOf("enter Lobby;11", "exit Lobby;11"), reports.map { it.message })
        // the fetched fences were saved where the loader reads them at the next start
        sdk.geofenceMonitor.fences = emptyMap<Any, Any>()
        sdk.geofenceLoader.loadFences()
        assertEquals(setOf("11"), sdk.geofenceMonitor.fences.keys)
    }
}
