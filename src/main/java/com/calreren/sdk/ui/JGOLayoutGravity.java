/*
 * Alignment along one axis. LayoutGravityMapper maps attribute types onto these three values and
 * falls back to START.
 */
package com.calreren.sdk.ui;

import kotlin.enums.EnumEntries;

public enum JGOLayoutGravity {
    START,
    MIDDLE,
    END;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final LayoutGravityMapper Companion = new LayoutGravityMapper();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
