/*
 * Returns the fixed text reporting that Wi-Fi could not be enabled.
 */
package com.calreren.sdk.android

private object WifiEnableFailedMessage : () -> String {
    override fun invoke(): String = "WiFi could not be enabled"
}
