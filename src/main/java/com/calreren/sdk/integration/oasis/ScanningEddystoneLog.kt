/*
 * Builds the log message announcing an Eddystone scan and how long it will run.
 */
package com.calreren.sdk.integration.oasis

import kotlin.time.Duration

internal class ScanningEddystoneLog(private val scanDuration: Duration) : () -> String {
    override fun invoke(): String = "Scanning EddyStone beacons for $scanDuration..."
}
