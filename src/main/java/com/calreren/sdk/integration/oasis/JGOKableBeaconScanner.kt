package com.calreren.sdk.integration.oasis

import com.juul.kable.Scanner
import h8.e_2
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The Oasis beacon scanner over Kable. Each scan applies [kableLoggingConfig] to Kable's logging
 * settings (see AdvertisementScanSettingsConfig).
 */
internal class JGOKableBeaconScanner : BleServiceProvider {
    val kableLoggingConfig: (e_2) -> Unit = KableLoggingConfigurator

    /** The advertisements of the peripherals that offer the service, as the Kable scan reports them. */
    override fun advertisements(uuid: UUID): Flow<Advertisement> =
        Scanner(AdvertisementScanSettingsConfig(uuid, this)).advertisements.map { AdvertisementData(it) }
}
