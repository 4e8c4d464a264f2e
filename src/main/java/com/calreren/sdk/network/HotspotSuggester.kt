package com.calreren.sdk.network

/**
 * Offers the device a Wi-Fi network to join (JGOAndroidHotspotSuggester on Android).
 */
interface HotspotSuggester {
    fun suggest(network: NetworkCredentials)
}
