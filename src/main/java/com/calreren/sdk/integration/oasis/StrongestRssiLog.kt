/*
 * Builds the log message for ignoring the strongest beacon because its RSSI value is below the
 * connect threshold.
 */
package com.calreren.sdk.integration.oasis

internal class StrongestRssiLog(
    private val strongest: Map.Entry<BeaconId, Int>,
    private val connectThreshold: Int,
) : () -> String {
    override fun invoke(): String =
        "Strongest average RSSI was ${strongest.value}, must be >= $connectThreshold, ignoring."
}
