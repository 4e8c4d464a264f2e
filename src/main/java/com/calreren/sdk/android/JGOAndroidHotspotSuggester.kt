/*
 * Offers a Wi-Fi network, given as NetworkCredentials, to the system so that the device can join
 * it. Below API 29 it builds a WifiConfiguration with a quoted SSID and key, then adds and enables
 * it inside a task on taskRunner. From API 29 it uses the network suggestion API instead. From API
 * 30 it first drops this app's suggestions for other SSIDs. The status of the suggestion call is
 * only mapped to a label and logged; suggest returns nothing to the caller.
 */
package com.calreren.sdk.android

import android.app.Application
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.BadParcelableException
import android.os.Build
import androidx.activity.o_2
import com.google.android.exoplayer2.audio.x_2
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.HotspotSuggester
import com.calreren.sdk.network.NetworkCredentials
import com.calreren.sdk.network.OpenWifiNetwork
import com.calreren.sdk.network.Wpa2Network
import com.calreren.sdk.network.Wpa3Network
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask

class JGOAndroidHotspotSuggester(
    private val context: Application,
    private val logger: JGOLogger,
    private val taskRunner: TaskExecutor?,
) : HotspotSuggester {

    companion object {
        private const val LOG_TAG: String = "JGOHotspotSuggester"
    }

    /**
     * This is looked up from the application context on every access, not cached.
     */
    private val wifiManager: WifiManager
        get() {
           return context.getSystemService(Context.WIFI_SERVICE) as WifiManager
       }

    override fun suggest(network: NetworkCredentials) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            logger.debug(LOG_TAG, null) { "Pre 29 WIFI API detected" }
            logger.debug(LOG_TAG, null) { "Using plan B: add network" }
            // With a null taskRunner nothing is added on this path, and the method still returns
            // without trying the suggestion API.
            taskRunner?.launchTask {
                val config = WifiConfiguration().apply {
                    // The legacy API expects the SSID and passphrase wrapped in double quotes, so
                    // an SSID MyNet is stored as "MyNet" including the quote characters.
                    SSID = "\"${network.ssid}\""
                    when (network) {
                        is OpenWifiNetwork -> allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        is Wpa2Network -> preSharedKey = "\"${network.passphrase}\""
                        is Wpa3Network -> preSharedKey = "\"${network.passphrase}\""
                    }
                }
                wifiManager.enableNetwork(wifiManager.addNetwork(config), true)
            }
            return
        }
        //remove all suggestions except the one this box wants
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // Keeps every current suggestion whose SSID differs from the target, so an
                // existing suggestion for the same SSID stays in place.
                val removed = wifiManager.networkSuggestions.filterNot {
                    it.ssid == network.ssid
                }
                if (removed.isNotEmpty()) {
                    logger.debug(LOG_TAG, null) { "Removing extra suggestions" }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        o_2.o(wifiManager, ArrayList(removed))
                    } else {
                        x_2.p(wifiManager, removed)
                    }
                }
            } catch (e: BadParcelableException) {
                // Failing to remove old suggestions is logged; the new suggestion is still added.
                logger.debug(LOG_TAG, e) { "Error on removing suggestions" }
            }
        }

        // Adding a new suggestion
        val suggestion = x_2.f()
        x_2.A(suggestion, network.ssid)
        x_2.q(suggestion)
        x_2.s(suggestion, network.isCaptive)

        // Open networks get no passphrase call; WPA2 and WPA3 hand the passphrase to different
        // builder calls.
        when(network) {
            is OpenWifiNetwork -> Unit
            is Wpa2Network -> x_2.r(suggestion, network.passphrase)
            is Wpa3Network -> x_2.x(suggestion, network.passphrase)
        }

        val status = wifiManager.addNetworkSuggestions(listOf(suggestion.build()))
        // Any status not matched below, such as a code from a newer API level, is logged as
        // Unknown.
        val statusString = when(status) {
            WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS -> "Success"
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE -> "Error, Duplicate"
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_EXCEEDS_MAX_PER_APP -> "Error, Max Exceeded"
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED -> "Error, App Disallowed"
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_INTERNAL -> "Error, Internal"
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_NOT_ALLOWED -> "Error, Not Allowed"
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_INVALID -> "Error, Invalid"
            else -> "Unknown"
        }

        logger.info(LOG_TAG, null) { "SuggestResultMessage(network: ${network}, resultCode: $statusString)" }
    }
}
