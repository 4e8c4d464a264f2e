/*
 * Checks the parsing of data URIs, hex encoding of bytes, and character matchers built from spec
 * strings.
 */
package com.calreren.sdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class CodecsTest {
    @Test
    public void dataUriDecodesBase64AndPercentText() {
        // Parameters after the media type, such as filename, are read out, and base64 marks the
        // data part for base64 decoding.
        DataUri uri = DataUriParser.parse("data:image/png;filename=a.png;base64,SGVsbG8=");
        assertEquals("image/png", uri.mimeType);
        assertEquals("a.png", uri.filename);
        assertEquals("Hello", new String(uri.bytes, StandardCharsets.UTF_8));
        // With no media type the parser falls back to text/plain, and data that is not base64 is
        // percent-decoded, so %20 becomes a space.
        DataUri text = DataUriParser.parse("data:,a%20b");
        assertEquals("text/plain", text.mimeType);
        assertNull(text.filename);
        assertEquals("a b", new String(text.bytes, StandardCharsets.UTF_8));
        // Without the data: scheme, or without the comma before the data, parsing gives null.
        assertNull(DataUriParser.parse("image/png;base64,SGVsbG8="));
        assertNull(DataUriParser.parse("data:image/png;base64"));
    }

    @Test
    public void hexRoundTrip() {
        byte[] bytes = HexCodec.hexToBytes("00ff10");
        // ff is 255, which is -1 as a signed Java byte; encoding writes the hex in lower case.
        assertArrayEquals(new byte[] {0, -1, 16}, bytes);
        assertEquals("00ff10", HexCodec.bytesToHex(bytes));
    }

    @Test
    public void charMatcherSpecs() {
        assertTrue(CharMatcherParser.fromSpec("special").matches('!'));
        assertFalse(CharMatcherParser.fromSpec("special").matches('a'));
        assertTrue(CharMatcherParser.fromSpec("digits").matches('7'));
        assertTrue(CharMatcherParser.fromSpec("unicode").matches('é'));
        assertFalse(CharMatcherParser.fromSpec("unicode").matches('e'));
        assertTrue(CharMatcherParser.fromSpec("lower").matches('q'));
        assertFalse(CharMatcherParser.fromSpec("upper").matches('q'));
        assertTrue(CharMatcherParser.fromSpec("ascii-printable").matches('~'));
        assertFalse(CharMatcherParser.fromSpec("ascii-printable").matches('\n'));
        // A bracketed spec lists the characters to match, here a, b and a space.
        CharMatcher list = CharMatcherParser.fromSpec("[ab ]");
        assertTrue(list.matches(' '));
        assertFalse(list.matches('c'));
        // describe spells out the space as a word.
        assertEquals("ab or space", list.describe());
        // Spec names are case-sensitive: Digits is unknown and gives null.
        assertSame(null, CharMatcherParser.fromSpec("Digits"));
    }
}
