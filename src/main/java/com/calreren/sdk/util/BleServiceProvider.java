package com.calreren.sdk.util;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Shared helpers of the util package: radix checks, whitespace and durations.
 */
public final class BleServiceProvider {
    private BleServiceProvider() {
    }

    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** The Duration's raw value, as Kotlin stores it. */
    public static long toDuration(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
