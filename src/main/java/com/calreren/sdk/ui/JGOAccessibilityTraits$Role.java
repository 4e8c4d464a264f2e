package com.calreren.sdk.ui;

import entries.EnumEntryList;

/**
 * Declaration order fixes ordinals and the order returned by getEntries().
 */
public enum JGOAccessibilityTraits$Role {
    GENERIC,
    LINK,
    BUTTON;

    private static final EnumEntryList $ENTRIES = kotlin.enums.a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
