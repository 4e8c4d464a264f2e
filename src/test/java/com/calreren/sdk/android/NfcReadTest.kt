/*
 * Tests reading NDEF tags without hardware. ndefTag builds a real android.nfc.Tag backed by a
 * dynamic proxy of the NFC tag service, and the tests feed that tag to the message reader and to
 * the tag flow. The proxy answers the connect, presence and ndefRead calls, so the reader's
 * connect, read and close go through the normal Ndef methods. The reader should return the message
 * and leave the tag disconnected. A tag with no message, or one without NDEF, ends in a
 * CancellationException.
 */
package com.calreren.sdk.android

import android.app.Activity
import android.nfc.INfcTag
import androidx.compose.runtime.j1_2
import com.bugsnag.android.b0_2
import com.calreren.sdk.JGONFCTypeNameFormat
import com.calreren.sdk.SdkTestRunner
import com.calreren.sdk.TestSdk
import com.calreren.sdk.infra.SdkBootstrap
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.TagTechnology
import android.os.Bundle
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(SdkTestRunner::class)
class NfcReadTest {
    /** A tag whose NFC service answers as a present NDEF tag holding [message]. */
    private fun ndefTag(message: NdefMessage?): Ndef {
        // Any other service method returns 0, false or null according to its return type, so a
        // primitive return never receives null from the proxy.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INfcTag::class.java)) { _, m, _ ->
            when (m.name) {
                "connect" -> 0
                "isNdef", "isPresent", "isTagUpToDate" -> true
                "ndefRead" -> message
                else -> if (m.returnType == Int::class.javaPrimitiveType) 0 else if (m.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as INfcTag
        // Ndef.get builds the Ndef technology object from these extras.
        val extras = Bundle().apply {
            putParcelable(Ndef.EXTRA_NDEF_MSG, message)
            putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 256)
            putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE)
            putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2)
        }
        val tag = Tag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.NDEF), arrayOf(extras), 1, 0L, service)
        // Robolectric's connect() only flags the technology as connected; the tag records it as the NFC service would
        tag.setConnectedTechnology(TagTechnology.NDEF)
        return Ndef.get(tag)
    }

    @Test
    fun readsTextAndUriRecordsAndClosesTheTag() {
        val message = NdefMessage(NdefRecord.createTextRecord("en", "Room 101"), NdefRecord.createUri("https://example.com/checkin"))
        val ndef = ndefTag(message)
        // The reader runs in the runBlocking scope and returns the message it read.
        val read = runBlocking { NdefMessageReader(ndef).invoke(this) }
        assertEquals(2, read.records.size)
        // a text record's payload: status byte (language length), language, text
        val text = read.records[0].payload
        // For language en, text[0] is 2, so the string starts at offset 3 and spans the payload
        // size minus 3 bytes.
        assertEquals("Room 101", String(text, 1 + text[0], text.size - 1 - text[0]))
        assertEquals("https://example.com/checkin", read.records[1].toUri().toString())
        // The reader closes the tag once it has read it.
        assertFalse(ndef.isConnected)
    }

    @Test
    fun aTagWithoutMessageCancels() {
        assertThrows(CancellationException::class.java) {
            runBlocking { NdefMessageReader(ndefTag(null)).invoke(this) }
        }
    }

    @Test
    fun aTagsTextAndUriRecordsComeThroughTheTagFlow() {
        val sdk = TestSdk.start()
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // SdkBootstrap.instance is read after TestSdk.start, which must have created it.
        val scanners = JGOAndroidScanners(activity, SdkBootstrap.instance!!.activityInteractor, sdk.logger)
        val emitted = mutableListOf<Any?>()
        val flow = NfcTagFlow({ emitted.add(it) }, scanners)
        val tag = ndefTag(NdefMessage(NdefRecord.createTextRecord("en", "Cabin 7"), NdefRecord.createUri("https://example.com/c7"))).tag
        // emit runs the read under runBlocking and hands the result to the lambda given to
        // NfcTagFlow.
        runBlocking { flow.emit(tag) }
        // one message holding the tag's records
        val records = ((emitted.single() as j1_2).records.single() as j1_2).records.map { it as b0_2 }
        assertEquals(listOf(JGONFCTypeNameFormat.WELL_KNOWN, JGONFCTypeNameFormat.WELL_KNOWN), records.map { it.format })
        // The URI payload is rebuilt into an NdefRecord to check that it decodes back to the same
        // URI.
        assertEquals("https://example.com/c7", NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_URI, null, records[1].payload).toUri().toString())
        // a tag with no NDEF data is a cancelled scan
        val plain = Tag(byteArrayOf(1), intArrayOf(TagTechnology.NFC_A), arrayOf(Bundle()), 1, 0L, null)
        assertThrows(CancellationException::class.java) { runBlocking { flow.emit(plain) } }
    }

    @Test
    fun anNdefTagWithoutMessageCancelsTheTagFlow() {
        val sdk = TestSdk.start()
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val scanners = JGOAndroidScanners(activity, SdkBootstrap.instance!!.activityInteractor, sdk.logger)
        val flow = NfcTagFlow({ }, scanners)
        // Unlike the plain tag, this one supports NDEF, but its read returns null.
        assertThrows(CancellationException::class.java) { runBlocking { flow.emit(ndefTag(null).tag) } }
    }
}
