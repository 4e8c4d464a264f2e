/*
 * Accessibility role carried by AccessibilityTraits, with Kotlin's cached entries list.
 */
package com.calreren.sdk.ui;

import kotlin.enums.EnumEntries;

public enum JGOAccessibilityTraits$Role {
    GENERIC,
    LINK,
    BUTTON;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
