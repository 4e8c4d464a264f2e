/*
 * Builds the log message marking the start of waiting for a peripheral to leave range.
 */
package com.calreren.sdk.integration.oasis

internal class WaitStartLog(private val peripheralId: String) : () -> String {
    override fun invoke(): String =
        "waitUntilBeaconOutOfRange($peripheralId)"
}
