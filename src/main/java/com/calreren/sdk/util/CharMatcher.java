package com.calreren.sdk.util;

/**
 * A class of characters that text validation allows, with a description for messages.
 */
public abstract class CharMatcher {
    public abstract String describe();

    public abstract boolean matches(char c);

    /**
     * The class a validator spec names (digits, lowercase, uppercase, special, ascii or unicode,
     * in any case); any other text stands for its own characters. Null or blank gives null.
     */
    public static CharMatcher fromSpec(String spec) {
        if (spec == null || spec.trim().isEmpty()) {
            return null;
        }
        switch (spec.trim().toLowerCase(java.util.Locale.ROOT)) {
            case "digits":
                return DigitCharMatcher.INSTANCE;
            case "lowercase":
                return LowerCaseCharMatcher.INSTANCE;
            case "uppercase":
                return UpperCaseCharMatcher.INSTANCE;
            case "special":
                return SpecialCharMatcher.INSTANCE;
            case "ascii":
                return AsciiPrintableCharMatcher.INSTANCE;
            case "unicode":
                return UnicodeCharMatcher.INSTANCE;
            default:
                return new CharListMatcher(spec);
        }
    }
}
