package com.calreren.sdk.ui;

import entries.EnumEntryList;

/**
 * Reordering constants shifts ordinals and the order of getEntries().
 */
public enum JGOShareDestination {
    FACEBOOK,
    EMAIL,
    TWITTER,
    SMS,
    UNKNOWN;

    private static final EnumEntryList $ENTRIES = kotlin.enums.a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
