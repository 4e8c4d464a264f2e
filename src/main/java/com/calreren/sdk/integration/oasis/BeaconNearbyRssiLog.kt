/*
 * Builds, only when invoked, a log message saying the beacon is nearby, with its RSSI.
 */
package com.calreren.sdk.integration.oasis

internal class BeaconNearbyRssiLog(
    private val advertisement: Advertisement,
) : () -> String {
    override fun invoke(): String =
        "Beacon is nearby, RSSI: ${advertisement.rssi}"
}
