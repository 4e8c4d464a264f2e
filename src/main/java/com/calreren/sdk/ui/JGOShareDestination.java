/*
 * Share targets, with UNKNOWN as the catch-all, plus Kotlin's cached entries list.
 */
package com.calreren.sdk.ui;

import kotlin.enums.EnumEntries;

public enum JGOShareDestination {
    FACEBOOK,
    EMAIL,
    TWITTER,
    SMS,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
