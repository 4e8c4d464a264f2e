/*
 * Builds the log message announcing a scan's duration and the RSSI a beacon must exceed.
 */
package com.calreren.sdk.integration.oasis

import kotlin.time.Duration

internal class ScanningForBeaconLog(
    private val scanDuration: Duration,
    private val disconnectThreshold: Int,
) : () -> String {
    override fun invoke(): String =
        "Scanning for $scanDuration for beacon with RSSI > $disconnectThreshold"
}
