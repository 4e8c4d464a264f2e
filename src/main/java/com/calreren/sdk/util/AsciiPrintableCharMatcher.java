package com.calreren.sdk.util;

public final class AsciiPrintableCharMatcher extends CharMatcher {
    public static final AsciiPrintableCharMatcher INSTANCE = new AsciiPrintableCharMatcher();

    @Override
    public String describe() {
        return "ASCII printable characters";
    }

    @Override
    public boolean matches(char c) {
        return ' ' <= c && c < '\u007f';
    }
}
