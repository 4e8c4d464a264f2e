package com.calreren.sdk.integration.oasis

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * What the Oasis tasks scan with: the advertisements of the peripherals that offer a service, and
 * the beacons they come from, each by its peripheral id with the signal power (RSSI) it was seen at.
 */
internal interface BleServiceProvider {
    fun advertisements(uuid: UUID): Flow<Advertisement>

    fun scan(uuid: UUID): Flow<ScannedBeacon> = advertisements(uuid).map { ScannedBeacon(it.peripheralId, it.rssi) }

    class ScannedBeacon(val serviceUuid: String, val power: Int) {
        override fun toString() = "ScannedBeacon($serviceUuid, $power)"
    }
}
