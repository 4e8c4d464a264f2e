/*
 * Lists the two font variants, each holding the key that toString returns.
 */
package com.calreren.sdk.box.params;

public enum JGOFontParams$FontVariant {
    NONE("none"),
    /**
     * The key "small-caps" contains a hyphen, unlike the constant name, so the key is the form to
     * compare against.
     */
    SMALLCAPS("small-caps");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String key;

    JGOFontParams$FontVariant(String key) {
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
