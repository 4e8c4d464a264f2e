/*
 * Collects Oasis-service advertisements into a BeaconRssiCollector, which is handed the caller's
 * shared map of RSSI values per beacon.
 */
package com.calreren.sdk.integration.oasis

internal class NearestBeaconScanBlock(
    private val tasks: JGOOasisTasks,
    private val beaconsWithRssi: MutableMap<BeaconId, MutableSet<Int>>,
) {
    suspend operator fun invoke() {
        val advertisements = tasks.scanner.advertisements(OasisUuids.SERVICE_UUID)
        val collector = BeaconRssiCollector(
            tasks = tasks,
            beaconsWithRssi = beaconsWithRssi,
        )
        // collect suspends until the scan flow completes or this coroutine is cancelled; results
        // land in the shared map, and nothing is returned.
        advertisements.collect(collector)
    }
}
