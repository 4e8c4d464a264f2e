/*
 * Matches ASCII punctuation and symbols: characters from space through 0x7F that are not letters
 * or digits and that the whitespace test rejects.
 */
package com.calreren.sdk.util;

public final class SpecialCharMatcher extends CharMatcher {
    public static final SpecialCharMatcher INSTANCE;

    @Override
    public String describe() {
        return "special characters";
    }

    @Override
    public boolean matches(char c) {
        boolean inAsciiRange;
        // The range check excludes control characters below space and everything from 0x80 up, so
        // '!' and '~' match while 'é' does not.
        if (' ' <= c && c < '\u0080') {
            inAsciiRange = true;
        } else {
            inAsciiRange = false;
        }

        boolean result;
        if (inAsciiRange && !Character.isLetterOrDigit(c) &&
                !BleServiceProvider.isWhitespace(c)
        ) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    static {
        INSTANCE = new SpecialCharMatcher();
    }
}
