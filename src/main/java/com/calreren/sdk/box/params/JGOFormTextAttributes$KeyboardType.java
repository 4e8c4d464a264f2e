/*
 * Lists the keyboard types a form text field can ask for, with DEFAULT as the first entry.
 */
package com.calreren.sdk.box.params;

public enum JGOFormTextAttributes$KeyboardType {
    DEFAULT,
    PHONE,
    NUMBER,
    DECIMAL,
    EMAIL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final JGOFormTextAttributes$KeyboardType$Companion Companion = new JGOFormTextAttributes$KeyboardType$Companion();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
