package com.calreren.sdk.util;

/**
 * Character helpers of the Kotlin standard library, for Java callers.
 */
public final class CharUtils {
    private CharUtils() {
    }

    /** The radix itself; throws IllegalArgumentException outside 2..36. */
    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
