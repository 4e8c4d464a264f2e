/*
 * Builds, when invoked, a failure message naming the given configuration's SSID.
 */
package com.calreren.sdk.android

import android.net.wifi.WifiConfiguration

private class FailedToEnableNetworkMessage(private val config: WifiConfiguration) : () -> String {
    override fun invoke(): String = "Failed to enable network ${config.SSID}"
}
