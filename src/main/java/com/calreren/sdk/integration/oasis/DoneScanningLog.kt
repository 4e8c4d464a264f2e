/*
 * Builds a log message counting the beacon IDs in the shared RSSI map; the size is read when
 * invoked, so later changes to the map show up.
 */
package com.calreren.sdk.integration.oasis

internal class DoneScanningLog(
    private val beaconsWithRssi: MutableMap<BeaconId, MutableSet<Int>>,
) : () -> String {
    override fun invoke(): String =
        "Done scanning, found ${beaconsWithRssi.size} active Oasis beacon(s)"
}
