package com.calreren.sdk.integration.oasis

import android.bluetooth.le.ScanResult

/**
 * An advertisement as Android's scanner reports it; the peripheral is the device's address.
 */
internal class AdvertisementData(val nativeAdvertisement: ScanResult) : Advertisement {
    override val rssi: Int get() = nativeAdvertisement.rssi
    override val peripheralId: String get() = nativeAdvertisement.device.address
}
