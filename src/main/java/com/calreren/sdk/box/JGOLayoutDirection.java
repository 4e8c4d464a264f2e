/*
 * Gives the two directions in which a layout places its children, each with its lowercase JSON
 * string and an EnumEntries list.
 */
package com.calreren.sdk.box;

public enum JGOLayoutDirection {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String jsonValue;

    JGOLayoutDirection(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJsonValue() {
        return jsonValue;
    }
}
