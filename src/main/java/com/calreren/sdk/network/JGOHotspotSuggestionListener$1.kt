package com.calreren.sdk.network

import com.calreren.sdk.box.ThreadedRootBox
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * HotspotSuggestionMonitor's listener: the hotspot the root box's globals give (the "hotspot" value:
 * ssid, passphrase, security "WPA2", "WPA3" or open, captive) becomes the device's suggestion, at
 * the start and after each change of the globals.
 */
class `JGOHotspotSuggestionListener$1`(
    private val rootBox: ThreadedRootBox,
    private val hotspotSuggester: HotspotSuggester,
    private val logger: JGOLogger,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subscription = rootBox.dependencyTracker.subscribe(Observer<Any?> { suggest() })
        suggest()
        try {
            awaitCancellation()
        } finally {
            subscription.cancel()
        }
    }

    @Synchronized
    private fun suggest() {
        val hotspot = rootBox.getValue("hotspot") as? Map<*, *> ?: return
        val ssid = hotspot["ssid"] as? String ?: return
        val passphrase = hotspot["passphrase"] as? String ?: ""
        val captive = hotspot["captive"] == true
        val network = when ((hotspot["security"] as? String)?.uppercase()) {
            "WPA2" -> Wpa2Network(ssid, passphrase, captive)
            "WPA3" -> Wpa3Network(ssid, passphrase, captive)
            else -> OpenWifiNetwork(ssid, captive)
        }
        logger.debug("JGOHotspotSuggestionListener", null) { "Suggesting $network" }
        hotspotSuggester.suggest(network)
    }
}
