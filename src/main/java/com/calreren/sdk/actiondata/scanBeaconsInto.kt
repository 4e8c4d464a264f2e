package com.calreren.sdk.actiondata

import com.calreren.sdk.integration.oasis.Advertisement
import com.calreren.sdk.integration.oasis.AdvertisementData
import com.calreren.sdk.integration.oasis.AdvertisementScanSettingsConfig
import com.calreren.sdk.integration.oasis.EddystoneFrame as EddystoneUid
import com.calreren.sdk.integration.oasis.JGOKableBeaconScanner
import com.calreren.sdk.integration.oasis.OasisUuids
import com.juul.kable.Scanner
import java.util.UUID
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The advertisements of the peripherals that offer the service, as the scanner's Kable scan reports them. */
private fun JGOKableBeaconScanner.advertisements(uuid: UUID): Flow<Advertisement> =
    Scanner(AdvertisementScanSettingsConfig(uuid, this)).advertisements.map { AdvertisementData(it) }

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
