/*
 * Suspends until the scanner reports an in-range advertisement from one peripheral, then returns
 * it. Advertisements carrying the Oasis service UUID pass through BeaconInRangeFlow with the
 * disconnect threshold, and PeripheralIdPredicate picks out the wanted peripheral.
 */
package com.calreren.sdk.integration.oasis

import kotlinx.coroutines.flow.first

internal class BeaconInRangeScanBlock(
    private val tasks: JGOOasisTasks,
    private val disconnectThreshold: Int,
    private val peripheralId: String,
) {
    // Waits for the first in-range advertisement from the given peripheral.
    suspend operator fun invoke(): Advertisement {
        val advertisements = tasks.scanner.advertisements(OasisUuids.SERVICE_UUID)
        val inRangeFlow = BeaconInRangeFlow(
            advertisements = advertisements,
            disconnectThreshold = disconnectThreshold,
            tasks = tasks,
            peripheralId = peripheralId,
        )
        // first() stops collecting, and so ends the scan flow, as soon as a match arrives; if the
        // flow completes with no match it throws NoSuchElementException.
        return inRangeFlow
            .first(PeripheralIdPredicate(peripheralId)::invoke)
    }
}
