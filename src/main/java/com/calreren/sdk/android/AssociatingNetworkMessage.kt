/*
 * Builds, when invoked, an association message naming the configuration's SSID.
 */
package com.calreren.sdk.android

import android.net.wifi.WifiConfiguration

private class AssociatingNetworkMessage(private val config: WifiConfiguration) : () -> String {
    override fun invoke(): String = "Associating to network ${config.SSID}"
}
