/*
 * Defines the three content-size modes that ContentSizeLambda passes to a box's content providers.
 */
package com.calreren.sdk.box;

public enum JGOContentSize {
    MIN,
    MAX,
    FIT;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
