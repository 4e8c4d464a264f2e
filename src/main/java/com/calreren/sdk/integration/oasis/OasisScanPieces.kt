package com.calreren.sdk.integration.oasis

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The pieces that the scan blocks and SwitchingFlow name. The tree describes them only by those
// callers and by the texts of the logs they use, so their bodies are inferred: a beacon is in range
// while its RSSI is above the threshold (ScanningForBeaconLog: "RSSI > threshold").

/** The advertisements of a scan, as SwitchingFlow takes them. */
internal class AdvertisementFlow(advertisements: Flow<Advertisement>) : Flow<Advertisement> by advertisements

/** The advertisements that are in range, each logged with [peripheralId] (SwitchingFlow's mode 0). */
@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun BeaconInRangeFlow(advertisements: Flow<Advertisement>, disconnectThreshold: Int, tasks: JGOOasisTasks, peripheralId: String) =
    SwitchingFlow(AdvertisementFlow(advertisements), disconnectThreshold, tasks, peripheralId, 0) as Flow<Advertisement>

/** Adds the RSSI of each advertisement to the samples of its beacon. */
internal class BeaconRssiCollector(
    private val tasks: JGOOasisTasks,
    private val beaconsWithRssi: MutableMap<BeaconId, MutableSet<Int>>,
) : FlowCollector<Advertisement> {
    override suspend fun emit(value: Advertisement) {
        beaconsWithRssi.getOrPut(BeaconId(value.peripheralId)) { mutableSetOf() }.add(value.rssi)
    }
}

/** Hands on the advertisements that are in range, logging each one as a sighting of [peripheralId]'s beacon. */
internal class BeaconInRangeFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val threshold: Int,
    private val tasks: JGOOasisTasks,
    private val peripheralId: String,
) : FlowCollector<Advertisement> {
    override suspend fun emit(value: Advertisement) {
        val inRange = value.rssi > threshold
        tasks.logger.debug("JGOOasisMobileConnect", BeaconCurrentRssiLog(peripheralId, value, inRange))
        if (inRange) downstream.emit(value)
    }
}

/** The same filter while waiting for [peripheralId]'s beacon to go out of range (any other mode). */
internal class OutOfRangeFilterCollector2(
    private val downstream: FlowCollector<Any?>,
    private val threshold: Int,
    private val tasks: JGOOasisTasks,
    private val peripheralId: String,
) : FlowCollector<Advertisement> {
    override suspend fun emit(value: Advertisement) {
        val inRange = value.rssi > threshold
        tasks.logger.debug("JGOOasisMobileConnect", FoundBeaconRssiLog(peripheralId, value, inRange))
        if (inRange) downstream.emit(value)
    }
}
