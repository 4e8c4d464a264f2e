package com.calreren.sdk.util;

public final class DigitCharMatcher extends CharMatcher {
    public static final DigitCharMatcher INSTANCE = new DigitCharMatcher();

    @Override
    public String describe() {
        return "digits";
    }

    @Override
    public boolean matches(char c) {
        return Character.isDigit(c);
    }
}
