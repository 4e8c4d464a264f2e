/*
 * Turns a text spec into a character matcher. Six fixed keywords map to shared singleton matchers,
 * and a bracketed spec such as "[abc]" becomes a list matcher built from its inner characters.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

public final class CharMatcherParser {
    public static CharMatcher fromSpec(String value) {
        Preconditions2.checkNotNullParameter(value, "value");
        switch (value) {
            case "special":
                return SpecialCharMatcher.INSTANCE;
            case "digits":
                return DigitCharMatcher.INSTANCE;
            case "unicode":
                return UnicodeCharMatcher.INSTANCE;
            case "lower":
                return LowerCaseCharMatcher.INSTANCE;
            case "upper":
                return UpperCaseCharMatcher.INSTANCE;
            case "ascii-printable":
                return AsciiPrintableCharMatcher.INSTANCE;
            default:
                break;
        }
        // "[...]" lists the allowed characters explicitly.
        CharMatcher matcher;
        if (kotlin.text.StringsKt.startsWith(value, "[", false) && kotlin.text.StringsKt.endsWith(value, "]", false)) {
            // Only the outer brackets are stripped, so "[]" yields an empty list that matches no
            // character.
            String chars = value.substring(1, value.length() - 1);
            matcher = new CharListMatcher(chars);
        } else {
            // Any other spec, including a keyword with different casing, returns null instead of
            // throwing, so callers must handle null.
            matcher = null;
        }

        return matcher;
    }
}
