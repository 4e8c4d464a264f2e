/*
 * Returns the fixed text saying that WPA3 is not supported.
 */
package com.calreren.sdk.android

private object Wpa3UnsupportedMessage : () -> String {
    override fun invoke(): String {
        return "WPA3 is not supported"
    }
}
