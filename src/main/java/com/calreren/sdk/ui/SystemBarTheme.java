/*
 * Light or dark system bar appearance, each with the lowercase string used for it in JSON;
 * SystemBarThemeParser is its companion.
 */
package com.calreren.sdk.ui;

public enum SystemBarTheme {
    LIGHT("light"),
    DARK("dark");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final SystemBarThemeParser Companion = new SystemBarThemeParser();
    /**
     * Fixed per constant: light for LIGHT and dark for DARK.
     */
    private final String jsonValue;

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    SystemBarTheme(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }
}
