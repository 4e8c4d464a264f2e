/*
 * Converts between hex text and byte arrays. Parsing splits the text into two-character chunks,
 * and formatting writes each byte as two lowercase hex digits with no separator.
 */
package com.calreren.sdk.util;

import bytes.ByteArrayView;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

abstract public class HexCodec {
    public final static int ZERO;

    static {
        ZERO = 0;
        new Regex("[0-9A-Fa-f]");
    }

    public static byte[] hexToBytes(String str) {
        // An odd-length string leaves a final one-digit chunk, so "abc" gives the bytes 0xab and
        // 0x0c.
        List chunked = kotlin.text.StringsKt.chunked(str, 2);
        ArrayList destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chunked, 10));
        for (String it : (List<String>) chunked) {
            BleServiceProvider.checkRadix(16);
            // The cast keeps the low eight bits, so "ff" parses to 255 and is stored as -1. A
            // chunk that is not hex makes parseInt throw NumberFormatException.
            destination.add(Byte.valueOf((byte) Integer.parseInt(it, 16)));
        }

        byte[] bytes = new byte[destination.size()];
        Iterator iterator = destination.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            bytes[i] = ((Number) iterator.next()).byteValue();
            i++;
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        Preconditions2.checkNotNullParameter(bytes, "<this>");
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        // A limit of -1 means no truncation, so every byte is written. %02x on a boxed Byte prints
        // -1 as "ff", and an empty array gives "".
        return kotlin.collections.CollectionsKt.joinToString(new ByteArrayView(copy), "", "", "", -1, "...", (kotlin.jvm.functions.Function1<Byte, String>) b -> String.format("%02x", b));
    }
}
