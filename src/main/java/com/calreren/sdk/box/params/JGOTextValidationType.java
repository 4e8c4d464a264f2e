/*
 * Lists the text validation kinds, each paired with the camelCase JSON key used in specs.
 */
package com.calreren.sdk.box.params;

public enum JGOTextValidationType {
    MINLENGTH("minLength"),
    MAXLENGTH("maxLength"),
    MINVALUE("minValue"),
    MAXVALUE("maxValue"),
    REQUIRED("required"),
    ALLOWED("allowed"),
    REGEX("regex"),
    MATCHES("matches");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final JGOTextValidationType$Companion Companion = new JGOTextValidationType$Companion();
    /**
     * The allowed and matches validators pass this key to their base class as their identifier.
     */
    private final String jsonValue;

    JGOTextValidationType(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getJsonValue() {
        return this.jsonValue;
    }
}
