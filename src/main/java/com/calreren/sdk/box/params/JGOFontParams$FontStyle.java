/*
 * Lists the three font styles, each holding the lowercase key that toString returns in place of
 * the constant name.
 */
package com.calreren.sdk.box.params;

public enum JGOFontParams$FontStyle {
    NORMAL("normal"),
    ITALIC("italic"),
    OBLIQUE("oblique");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String key;

    JGOFontParams$FontStyle(String key) {
        this.key = key;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
