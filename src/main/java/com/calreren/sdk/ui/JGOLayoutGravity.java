package com.calreren.sdk.ui;

import entries.EnumEntryList;

/**
 * LayoutGravityMapper maps null or unrecognized attribute types to START.
 */
public enum JGOLayoutGravity {
    START,
    MIDDLE,
    END;

    private static final EnumEntryList $ENTRIES = kotlin.enums.a_2.a(values());
    public static final LayoutGravityMapper Companion = new LayoutGravityMapper();

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
