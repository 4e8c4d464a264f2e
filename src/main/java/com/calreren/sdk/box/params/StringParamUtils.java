package com.calreren.sdk.box.params;

public final class StringParamUtils {

    /** Removes a leading '^' marker, if present. */
    public static String stripCaret(String s) {
        // Null passes through unchanged. Only one caret is removed, so "^^x" becomes "^x".
        if (s != null && kotlin.text.StringsKt.startsWith(s, '^', false)) {
            s = s.substring(1);
        }
        return s;
    }
}
