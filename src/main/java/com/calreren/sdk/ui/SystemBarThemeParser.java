/*
 * Maps a string to LIGHT or DARK by matching each theme's JSON value while ignoring case; any
 * other string gives null.
 */
package com.calreren.sdk.ui;

public final class SystemBarThemeParser {

    public static SystemBarTheme parseSystemBarTheme(String themeString) {
        if (kotlin.text.StringsKt.equals(themeString, SystemBarTheme.LIGHT.getJsonValue(), true)) {
            return SystemBarTheme.LIGHT;
        }
        if (kotlin.text.StringsKt.equals(themeString, SystemBarTheme.DARK.getJsonValue(), true)) {
            return SystemBarTheme.DARK;
        }
        return null;
    }
}
