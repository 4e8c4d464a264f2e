package com.calreren.sdk.box;

/**
 * How an image box repeats its image, by the JSON value of its imageRepeat attribute.
 */
public enum JGOImageBox$ImageRepeat {
    NONE("none"),
    REPEAT("repeat"),
    REPEAT_X("repeat-x"),
    REPEAT_Y("repeat-y"),
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String jsonValue;

    JGOImageBox$ImageRepeat(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJsonValue() {
        return jsonValue;
    }
}
