package com.calreren.yoga.enums;

import entries.EnumEntryList;
import yogaenums.YogaWrapCompanion;

import kotlin.enums.EnumEntriesKt;

/**
 * NO_WRAP=0, WRAP=1, WRAP_REVERSE=2 follow declaration order; keep these numbers stable if
 * constants change.
 */
public enum YogaWrap {
    NO_WRAP(0),
    WRAP(1),
    WRAP_REVERSE(2);
    
    public static final YogaWrapCompanion Companion = new YogaWrapCompanion();
    private static final EnumEntryList ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mIntValue;

    YogaWrap(int intValue) {
        this.mIntValue = intValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
