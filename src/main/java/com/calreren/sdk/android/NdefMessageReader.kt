/*
 * Connects to an NFC tag's Ndef technology and returns its NDEF message, turning every failure
 * into a CancellationException so that the calling coroutine is cancelled instead of failed.
 */
package com.calreren.sdk.android

import android.nfc.NdefMessage
import android.nfc.tech.Ndef
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class NdefMessageReader(
    private val ndef: Ndef,
) : suspend (CoroutineScope) -> NdefMessage {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun invoke(scope: CoroutineScope): NdefMessage {
        try {
            ndef.connect()
        } catch (ex: Exception) {
            throw CancellationException("Error reading NFC tag")
        }
        try {
            // The use block closes the Ndef after reading. Its catch also wraps the null-message
            // exception, so callers only ever see "Error reading NFC tag".
            return ndef.use { it.ndefMessage ?: throw CancellationException("NFC tag has no NDEF message") }
        } catch (ex: Exception) {
            throw CancellationException("Error reading NFC tag")
        }
    }
}
