/*
 * Builds the log message emitted while waiting for a peripheral to leave range, showing its
 * current RSSI and in-range flag.
 */
package com.calreren.sdk.integration.oasis

internal class FoundBeaconRssiLog(
    private val peripheralId: String,
    private val advertisement: Advertisement,
    private val inRange: Boolean,
) : () -> String {
    override fun invoke(): String =
        "waitUntilBeaconOutOfRange($peripheralId): found w/current RSSI: ${advertisement.rssi}, inRange: $inRange"
}
