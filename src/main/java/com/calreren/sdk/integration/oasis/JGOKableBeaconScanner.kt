package com.calreren.sdk.integration.oasis

import h8.e_2

/**
 * The Oasis beacon scanner over Kable. Each scan applies [kableLoggingConfig] to Kable's logging
 * settings (see AdvertisementScanSettingsConfig).
 */
class JGOKableBeaconScanner {
    val kableLoggingConfig: (e_2) -> Unit = KableLoggingConfigurator
}
