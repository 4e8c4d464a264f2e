/*
 * A shared matcher that accepts every char outside ASCII.
 */
package com.calreren.sdk.util;

public final class UnicodeCharMatcher extends CharMatcher {
    public static final UnicodeCharMatcher INSTANCE = new UnicodeCharMatcher();

    @Override
    public String describe() {
        return "unicode characters";
    }

    @Override
    public boolean matches(char c) {
        // Tests single UTF-16 units, so either half of a surrogate pair matches.
        return c >= '\u0080';
    }
}
