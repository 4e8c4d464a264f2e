/*
 * Fills in a y_2 scanner setup with a one-element list built from the UUID, a fresh e_2 filled by
 * the beacon scanner's logging config, and low-latency Android scan settings.
 */
package com.calreren.sdk.integration.oasis

import android.bluetooth.le.ScanSettings
import com.juul.kable.y_2
import h8.e_2
import java.util.UUID

internal class AdvertisementScanSettingsConfig(
    private val uuid: UUID,
    private val beaconScanner: JGOKableBeaconScanner
) : (y_2) -> Unit {

    override fun invoke(scanner: y_2) {
        scanner.a = listOf(com.juul.kable.p_2(uuid))

        val loggingConfig = beaconScanner.kableLoggingConfig
        val logging = e_2()
        // Each call builds its own e_2 and lets the shared config fill it before it is assigned.
        loggingConfig.invoke(logging)
        scanner.c = logging

        val scanSettings = ScanSettings.Builder().apply {
            setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        }
        scanner.b = scanSettings.build()
    }
}
