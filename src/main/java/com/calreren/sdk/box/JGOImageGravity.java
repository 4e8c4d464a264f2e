/*
 * Lists the ways an image can be fitted in its box, each with the string used for it in JSON.
 */
package com.calreren.sdk.box;

public enum JGOImageGravity {
    /**
     * NATURAL serializes as "auto", not "natural", so the constant name and the JSON string do not
     * match here.
     */
    NATURAL("auto"),
    COVER("cover"),
    CONTAIN("contain"),
    STRETCH("stretch"),
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final JGOImageGravityCompanion Companion = new JGOImageGravityCompanion();

    private final String jsonValue;

    JGOImageGravity(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJsonValue() {
        return jsonValue;
    }
}
