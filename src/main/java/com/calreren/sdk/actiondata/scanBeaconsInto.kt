package com.calreren.sdk.actiondata

import com.calreren.sdk.integration.oasis.EddystoneFrame as EddystoneUid
import com.calreren.sdk.integration.oasis.OasisUuids
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * Scans for beacons until the scan ends or is cancelled (the action's timeout), adding each
 * Eddystone UID that their service data carries to foundBeacons.
 */
@EIAScanApi
internal suspend fun scanBeaconsInto(context: ActionContext, foundBeacons: MutableList<EddystoneUid>) = coroutineScope {
    flow<Boolean> {
        context.beaconScanner.advertisements(OasisUuids.SERVICE_UUID)
            .collect(ScanBeaconsCollector(this, this@coroutineScope, foundBeacons, context))
    }.collect()
}
