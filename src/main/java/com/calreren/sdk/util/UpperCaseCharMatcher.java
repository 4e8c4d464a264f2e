/*
 * A shared matcher for Unicode uppercase letters.
 */
package com.calreren.sdk.util;

public final class UpperCaseCharMatcher extends CharMatcher {
    public static final UpperCaseCharMatcher INSTANCE = new UpperCaseCharMatcher();

    @Override
    public String describe() {
        return "uppercase letters";
    }

    @Override
    public boolean matches(char c) {
        // Surrogate halves never count, so uppercase letters beyond the BMP never match.
        return Character.isUpperCase(c);
    }
}
