/*
 * Adapts a flow of NFC tag discoveries. Each emitted tag is read as NDEF on the IO dispatcher, its
 * records are turned into type-format and payload pairs, and the wrapped result is passed on to
 * the upstream collector. A tag with no NDEF support, or with no message at all, ends the
 * collection with CancellationException instead of emitting.
 */
package com.calreren.sdk.android

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.Tag
import android.nfc.tech.Ndef
import androidx.compose.runtime.j1_2
import com.bugsnag.android.b0_2
import com.calreren.sdk.JGONFCTypeNameFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class NfcTagFlow(
    private val upstream: FlowCollector<Any?>,
    private val scanners: JGOAndroidScanners
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Tag throws ClassCastException here.
        val tag = value as Tag
        scanners.logger.debug(TAG) {
            "NFC scanning, id:${tag.id.contentToString()} type=${tag.techList.contentToString()}"
        }
        val ndefTag = Ndef.get(tag) ?: throw CancellationException("NFC tag has no NDEF data")
        scanners.logger.debug(TAG) { "Connecting" }
        // connect and ndefMessage block on radio I/O, so they run off the caller's dispatcher; the
        // finally block closes the connection whether the read succeeded or threw.
        val msg: NdefMessage = withContext(Dispatchers.IO) {
            try {
                ndefTag.connect()
                val ndef = ndefTag.ndefMessage
                if (ndef != null) {
                    ndef
                } else {
                    // When the live read returns null, the message cached when the tag was
                    // discovered is used instead.
                    ndefTag.cachedNdefMessage ?: throw CancellationException("NFC tag has no NDEF message")
                }
            } finally {
                try {
                    ndefTag.close()
                } catch (e: Exception) {
                    // Closing failures do not affect the message already read
                }
            }
        }
        scanners.logger.debug(TAG) { "Reading message records" }
        // Record order is kept, and any TNF value outside the six listed maps to UNKNOWN.
        val records = j1_2(listOf(j1_2(msg.records.map {
            val nfcFormat = when (it.tnf) {
                NdefRecord.TNF_EMPTY -> JGONFCTypeNameFormat.EMPTY
                NdefRecord.TNF_WELL_KNOWN -> JGONFCTypeNameFormat.WELL_KNOWN
                NdefRecord.TNF_MIME_MEDIA -> JGONFCTypeNameFormat.MEDIA
                NdefRecord.TNF_ABSOLUTE_URI -> JGONFCTypeNameFormat.ABSOLUTE_URI
                NdefRecord.TNF_EXTERNAL_TYPE -> JGONFCTypeNameFormat.EXTERNAL
                NdefRecord.TNF_UNCHANGED -> JGONFCTypeNameFormat.UNCHANGED
                else -> JGONFCTypeNameFormat.UNKNOWN
            }
            b0_2(nfcFormat, it.payload)
        })))
        upstream.emit(records)
    }
}

private const val TAG = "JGOAndroidScanners"
