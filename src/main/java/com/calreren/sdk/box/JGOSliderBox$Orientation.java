/*
 * Gives the two orientations a slider box can take, exposed as an EnumEntries list.
 */
package com.calreren.sdk.box;

public enum JGOSliderBox$Orientation {
    VERTICAL,
    HORIZONTAL,
    ;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
