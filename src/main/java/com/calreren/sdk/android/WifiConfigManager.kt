/*
 * Adds or replaces a saved Wi-Fi network through the deprecated WifiManager configuration API and
 * asks the system to connect to it. connect returns early when already on the SSID, switches Wi-Fi
 * on when needed, and builds a WifiConfiguration for open or WPA2 credentials. It hands that
 * configuration to updateNetwork, which deletes any saved entry with the same SSID before adding
 * and enabling the new one. Failures are only logged; no result or exception reaches the caller.
 */
package com.calreren.sdk.android

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.ServiceLocator
import com.calreren.sdk.network.NetworkCredentials
import com.calreren.sdk.network.OpenWifiNetwork
import com.calreren.sdk.network.Wpa2Network
import com.calreren.sdk.network.Wpa3Network
import kotlinx.coroutines.delay
import java.util.regex.Pattern

@Suppress("DEPRECATION")
object WifiConfigManager {

    /**
     * Starts from a configuration with all five bit sets cleared, so only the flags that connect
     * sets for one security type are present.
     */
    private fun buildWifiConfiguration(networkCredentials: NetworkCredentials): WifiConfiguration {
        val wifiConfiguration = WifiConfiguration()
        wifiConfiguration.allowedAuthAlgorithms.clear()
        wifiConfiguration.allowedGroupCiphers.clear()
        wifiConfiguration.allowedKeyManagement.clear()
        wifiConfiguration.allowedPairwiseCiphers.clear()
        wifiConfiguration.allowedProtocols.clear()
        // An empty length list lets a hex SSID of any length through unquoted.
        wifiConfiguration.SSID = encodeSsid(intArrayOf(), networkCredentials.ssid)
        wifiConfiguration.hiddenSSID = false
        return wifiConfiguration
    }

    private val hexPattern: Pattern = Pattern.compile("[0-9A-Fa-f]+")

    /**
     * Quotes a value unless it is all hex digits with an allowed length. For example, with lengths
     * {64}, a 64-digit hex passphrase is returned as is, while secret123 becomes "secret123" with
     * quotes added. A value already wrapped in quotes is not quoted again.
     */
    @Suppress("SameParameterValue")
    private fun encodeSsid(byteBlobLength: IntArray, ssid: String?): String? {
        // Escape the SSID unless it is a Hex String of an accepted length - which we use as-is
        val needsEscape = !(ssid != null && hexPattern.matcher(ssid).matches() &&
                (byteBlobLength.isEmpty() || byteBlobLength.contains(ssid.length)))
        return if (needsEscape) {
            (if (ssid.isNullOrEmpty()) {
                null
            } else {
                if (ssid[0] != '"' || ssid[ssid.length - 1] != '"') {
                    "\"${ssid}\""
                } else {
                    ssid
                }
            })!!
        } else {
            ssid
        }
    }

    private fun updateNetwork(
        wifiManager: WifiManager,
        wifiConfig: WifiConfiguration
    ) {
        // The comparison uses the encoded SSID, quotes included.
        val foundWifiConfiguration =
            wifiManager.configuredNetworks?.firstOrNull { it.SSID == wifiConfig.SSID }
        if (foundWifiConfiguration != null) {
            val configId = foundWifiConfiguration.networkId
            logger.info(TAG) { "Updating network $wifiConfig" }
            // Removing first keeps a single saved entry per SSID before the new configuration is
            // added.
            wifiManager.removeNetwork(configId)
            wifiManager.saveConfiguration()
        }
        val networkId = wifiManager.addNetwork(wifiConfig)
        // addNetwork returns -1 on failure, so a negative id means nothing was stored. Calling
        // enableNetwork with true also disables the other saved networks.
        if (networkId >= 0) {
            if (wifiManager.enableNetwork(networkId, true)) {
                logger.info(TAG) { "Updated WiFi network $wifiConfig" }
                wifiManager.saveConfiguration()
            } else {
                logger.info(TAG) { "Failed to enable new WiFi network $wifiConfig" }
            }
        } else {
            logger.info(TAG) { "Failed to store new WiFi network $wifiConfig" }
        }
    }

    suspend fun connect(wifiManager: WifiManager, credentials: NetworkCredentials) {
        val connectionInfo = wifiManager.connectionInfo
        // Accepts both the bare and the quoted form, because the connection info may report the
        // SSID wrapped in quotes.
        if (connectionInfo.ssid == credentials.ssid || connectionInfo.ssid == "\"${credentials.ssid}\"") {
            logger.info(TAG) { connectLog2 }
            return
        }

        when (credentials) {
            is OpenWifiNetwork -> {
                // Configuration is only attempted once Wi-Fi is on; if enabling fails, the call
                // returns without changes.
                if (enableWiFi(wifiManager)) {
                    val wifiConfig = buildWifiConfiguration(credentials)
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    updateNetwork(wifiManager, wifiConfig)
                }
            }
            is Wpa2Network -> {
                if (enableWiFi(wifiManager)) {
                    val wifiConfig = buildWifiConfiguration(credentials)
                    wifiConfig.preSharedKey =
                        encodeSsid(intArrayOf(64), credentials.passphrase)
                    wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                    wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                    wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
                    wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                    wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                    wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                    updateNetwork(wifiManager, wifiConfig)
                }
            }
            is Wpa3Network -> logger.info(TAG) { connectLog3 }
        }
    }

    /**
     * Returns true at once if Wi-Fi is already on. Otherwise it requests Wi-Fi and polls once a
     * second, counting up to noTimeout; with a value of 10, it gives up after about ten seconds of
     * waiting.
     */
    private suspend fun enableWiFi(wifiManager: WifiManager): Boolean {
        val noTimeout = 10
        if (wifiManager.isWifiEnabled) {
            return true
        }
        logger.debug(TAG) { enableWiFiLog2 }
        if (!wifiManager.setWifiEnabled(true)) {
            logger.debug(TAG) { enableWiFiLog3 }
            return false
        }
        var counter = 0
        while (!wifiManager.isWifiEnabled) {
            if (counter >= noTimeout) {
                logger.debug(TAG) { enableWiFiLog4 }
                return false
            }
            delay(1000L)
            counter++
        }
        return true
    }
}

private const val TAG = "WifiConfigManager"

/**
 * Resolved from ServiceLocator state on every access rather than cached.
 */
private val logger: JGOLogger get() = ServiceLocator.getState().logger

private val connectLog2 = "Already connected"
private val connectLog3 = "WPA_WPA2 without Passphrase: Upgrade (needs an upgraded SDK?)"
private val enableWiFiLog2 = "WiFi is off, attempting to enable"
private val enableWiFiLog3 = "Unable toggle WiFi to enabled"
private val enableWiFiLog4 = "Unable enable WiFi"
