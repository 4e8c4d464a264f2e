/*
 * Builds the log message for when the awaited peripheral was not seen in range within the given
 * scan duration.
 */
package com.calreren.sdk.integration.oasis

import kotlin.time.Duration

internal class NotFoundInRangeLog(
    private val peripheralId: String,
    private val scanDuration: Duration,
) : () -> String {
    override fun invoke(): String =
        "waitUntilBeaconOutOfRange($peripheralId): Not found in $scanDuration"
}
