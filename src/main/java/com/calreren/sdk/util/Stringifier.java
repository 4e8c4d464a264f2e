package com.calreren.sdk.util;

/**
 * A script value as text: null stays null, a whole double prints without ".0".
 */
public final class Stringifier {
    private Stringifier() {
    }

    public static String stringify(Object value) {
        return com.bugsnag.android.b0_2.Q(com.bugsnag.android.b0_2.n, value);
    }
}
