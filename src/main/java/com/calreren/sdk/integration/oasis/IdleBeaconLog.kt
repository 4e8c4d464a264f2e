/*
 * Supplies a fixed log message for skipping a beacon reported as idle.
 */
package com.calreren.sdk.integration.oasis

internal object IdleBeaconLog : () -> String {
    override fun invoke(): String =
        "Beacon is idle, ignoring."
}
