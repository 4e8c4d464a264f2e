/*
 * Supplies the debug log text for a successful NDEF read.
 */
package com.calreren.sdk.android

internal object SuccessfulNfcReadLog : () -> String {
    override fun invoke(): String {
        return "Successfully read NDEF from NFC tag"
    }
}
