/*
 * Builds, only when invoked, a log message giving a peripheral's current advertisement RSSI and
 * whether it counts as in range.
 */
package com.calreren.sdk.integration.oasis

internal class BeaconCurrentRssiLog(
    private val peripheralId: String,
    private val advertisement: Advertisement,
    private val inRange: Boolean,
) : () -> String {
    override fun invoke(): String =
        "Beacon $peripheralId current RSSI: ${advertisement.rssi}, inRange: $inRange"
}
