/*
 * Builds, when invoked, a message saying the configuration's SSID could not be added.
 */
package com.calreren.sdk.android

import android.net.wifi.WifiConfiguration

private class UnableToAddNetworkMessage(private val config: WifiConfiguration) : () -> String {
    override fun invoke(): String = "Unable to add network ${config.SSID}"
}
