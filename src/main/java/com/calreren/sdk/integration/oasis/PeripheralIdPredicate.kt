/*
 * Matches advertisements whose peripheral ID exactly equals the stored one; BeaconInRangeScanBlock
 * uses it to pick its result.
 */
package com.calreren.sdk.integration.oasis

internal class PeripheralIdPredicate(
    private val peripheralId: String,
) {
    suspend operator fun invoke(advertisement: Advertisement): Boolean =
        advertisement.peripheralId == peripheralId
}
