/*
 * Lists scroll directions with their JSON strings and reports which axes each one allows.
 */
package com.calreren.sdk.box;

public enum JGOScrollDirection {
    NONE("none"),
    VERTICAL("vertical"),
    HORIZONTAL("horizontal"),
    /**
     * AUTO serializes as "both", and it is the only value for which both includes checks are true;
     * NONE gives false for both.
     */
    AUTO("both"),
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String jsonValue;

    JGOScrollDirection(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean getIncludesHorizontal() {
        return this == HORIZONTAL || this == AUTO;
    }

    public final boolean getIncludesVertical() {
        return this == VERTICAL || this == AUTO;
    }

    public final String getJsonValue() {
        return jsonValue;
    }

    /**
     * Returns the JSON string, so string concatenation shows "both" for AUTO rather than the
     * constant name.
     */
    @Override
    public String toString() {
        return jsonValue;
    }
}
