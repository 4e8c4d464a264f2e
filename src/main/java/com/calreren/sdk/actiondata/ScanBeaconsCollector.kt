/*
 * Turns beacon scan results into parsed frames. For each result it reads the service data
 * registered under OasisUuids.SERVICE_UUID, parses it into an EddystoneFrame and appends the frame
 * to the shared foundBeacons list. It then forwards the Boolean result of that append to upstream.
 * Results with no service data, or whose parsing throws a RuntimeException, are logged and
 * dropped, and nothing is emitted for them.
 */
package com.calreren.sdk.actiondata

import android.os.ParcelUuid
import com.calreren.sdk.integration.oasis.Advertisement as OasisScanResult
import com.calreren.sdk.integration.oasis.AdvertisementData as OasisScanResultImpl
import com.calreren.sdk.integration.oasis.EddystoneFrame as EddystoneUid
import com.calreren.sdk.integration.oasis.OasisUuids
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

@OptIn(EIAScanApi::class)
internal class ScanBeaconsCollector(
    private val upstream: FlowCollector<Boolean>,
    private val scope: CoroutineScope,
    private val foundBeacons: MutableList<EddystoneUid>,
    private val context: ActionContext,
) : FlowCollector<OasisScanResult> {
    override suspend fun emit(value: OasisScanResult) {
        val bytes = (value as OasisScanResultImpl).nativeAdvertisement.scanRecord?.getServiceData(ParcelUuid(OasisUuids.SERVICE_UUID))
        val added = if (bytes != null) {
            try {
                foundBeacons.add(EddystoneUid(bytes))
            } catch (e: RuntimeException) {
                context.logger.warn("JGOADScanForBeacons", e) { "Failed to parse beacon data" }
                null
            }
        } else {
            context.logger.verbose("JGOADScanForBeacons") {
                "Scan result has no beacon data"
            }
            null
        }
        if (added != null) {
            // The value emitted is the return of MutableList.add, not the frame itself.
            upstream.emit(added)
        }
    }
}
