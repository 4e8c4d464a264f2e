/*
 * Supplies the debug log text written before an NFC connection attempt.
 */
package com.calreren.sdk.android

internal object ConnectingNfcLog : () -> String {
    override fun invoke(): String {
        return "Connecting to NFC to read NDEF data"
    }
}
