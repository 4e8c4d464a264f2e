/*
 * Lists the three capitalization modes a form text field can take. NONE is the first entry, and a
 * companion object is attached.
 */
package com.calreren.sdk.box.params;

public enum JGOFormTextAttributes$Capitalization {
    CAPITALIZATION_NONE,
    CAPITALIZATION_FIRST,
    CAPITALIZATION_ALL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final JGOFormTextAttributes$Capitalization$Companion Companion = new JGOFormTextAttributes$Capitalization$Companion();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
