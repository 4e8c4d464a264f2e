package com.calreren.sdk.location.beacons

import com.calreren.sdk.android.MmkvStorageFactory
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.FencesDownloader
import com.calreren.sdk.network.models.JGOBeaconConfig
import com.calreren.sdk.property.JGOPropertyManager

/** The beacons a scan matches against: the configs that came with the property's fences. */
class BeaconScanner(
    logger: JGOLogger,
    propertyManager: JGOPropertyManager,
    private val fencesDownloader: FencesDownloader,
    storageFactory: MmkvStorageFactory,
) {
    fun configs(): List<JGOBeaconConfig> = fencesDownloader.beaconConfigs
}
