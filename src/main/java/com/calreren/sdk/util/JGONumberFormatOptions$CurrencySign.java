/*
 * Two currency sign styles for number formatting, STANDARD and ACCOUNTING. getEntries returns a
 * cached list of them.
 */
package com.calreren.sdk.util;

public enum JGONumberFormatOptions$CurrencySign {
    STANDARD,
    ACCOUNTING;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final CurrencySignCompanion Companion = new CurrencySignCompanion();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
