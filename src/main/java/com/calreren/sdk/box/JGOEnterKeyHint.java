/*
 * Lists enter-key hints, each mapped to the lowercase string used for it in JSON.
 */
package com.calreren.sdk.box;

public enum JGOEnterKeyHint {
    NONE("none"),
    GO("go"),
    SEND("send"),
    SEARCH("search");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * toString is not overridden here, so it still gives the constant name, such as "GO", rather
     * than this string.
     */
    private final String jsonValue;

    JGOEnterKeyHint(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJsonValue() {
        return jsonValue;
    }
}
