/*
 * Returns the fixed text for giving up after Wi-Fi took too long to enable.
 */
package com.calreren.sdk.android

private object WifiEnableTimeoutMessage : () -> String {
    override fun invoke(): String = "Took too long to enable wi-fi, quitting"
}
