package com.calreren.sdk.android

import android.nfc.INfcTag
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
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NfcReadTest {
    /** A tag whose NFC service answers as a present NDEF tag holding [message]. */
    private fun ndefTag(message: NdefMessage?): Ndef {
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INfcTag::class.java)) { _, m, _ ->
            when (m.name) {
                "connect" -> 0
                "isNdef", "isPresent", "isTagUpToDate" -> true
                "ndefRead" -> message
                else -> if (m.returnType == Int::class.javaPrimitiveType) 0 else if (m.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as INfcTag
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
        val read = runBlocking { NdefMessageReader(ndef).invoke(this) }
        assertEquals(2, read.records.size)
        // a text record's payload: status byte (language length), language, text
        val text = read.records[0].payload
        assertEquals("Room 101", String(text, 1 + text[0], text.size - 1 - text[0]))
        assertEquals("https://example.com/checkin", read.records[1].toUri().toString())
        assertFalse(ndef.isConnected)
    }

    @Test
    fun aTagWithoutMessageCancels() {
        assertThrows(CancellationException::class.java) {
            runBlocking { NdefMessageReader(ndefTag(null)).invoke(this) }
        }
    }
}
