/*
 * Returns a constant text saying that Wi-Fi is being enabled.
 */
package com.calreren.sdk.android

private object EnablingWifiMessage : () -> String {
    override fun invoke(): String = "Enabling WiFi..."
}
