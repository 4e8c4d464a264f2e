/*
 * Enumerates five font source kinds, including NOT_FOUND, and caches them for getEntries.
 */
package com.calreren.sdk.assets;

public enum JGOFontLoader$Source {
    NOT_FOUND,
    PLATFORM,
    ASSETS,
    GOOGLE,
    URL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
