/*
 * Three unit display widths for formatting, LONG, SHORT and NARROW, with getEntries returning a
 * cached list of them.
 */
package com.calreren.sdk.util;

public enum JGOUnitDisplay {
    LONG,
    SHORT,
    NARROW;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final UnitDisplayCompanion Companion = new UnitDisplayCompanion();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
