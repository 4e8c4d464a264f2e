/*
 * Builds a log message with a scanned advertisement's device name, RSSI and service UUIDs, read
 * from its native scan record.
 */
package com.calreren.sdk.integration.oasis

internal class FoundAdvertisementLog(private val advertisement: Advertisement) : () -> String {
    override fun invoke(): String {
        // Any Advertisement that is not AdvertisementData makes this cast throw ClassCastException
        // when the message is built; a missing scan record prints a null name and an empty UUID
        // list.
        val data = advertisement as AdvertisementData
        return "Found Advertisement: ${data.nativeAdvertisement.scanRecord?.deviceName}, rssi:${data.rssi}, " +
            data.nativeAdvertisement.scanRecord?.serviceUuids?.map { it.uuid }.orEmpty()
    }
}
