/*
 * Lists where scrolling snaps to, from none through start, center and end, each with its lowercase
 * JSON string.
 */
package com.calreren.sdk.box;

public enum JGOScrollSnap {
    NONE("none"),
    START("start"),
    CENTER("center"),
    END("end");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String jsonValue;

    JGOScrollSnap(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJsonValue() {
        return jsonValue;
    }
}
