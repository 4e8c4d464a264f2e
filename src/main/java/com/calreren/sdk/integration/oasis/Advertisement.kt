package com.calreren.sdk.integration.oasis

/**
 * One advertisement the Oasis scanner saw: the signal strength and the advertising peripheral.
 */
internal interface Advertisement {
    val rssi: Int
    val peripheralId: String
}
