package com.calreren.yoga.enums;

import entries.EnumEntryList;
import yogaenums.YogaGutterCompanion;

import kotlin.enums.EnumEntriesKt;

/**
 * COLUMN=0, ROW=1, ALL=2 follow declaration order; keep these numbers stable if constants change.
 */
public enum YogaGutter {
    COLUMN(0),
    ROW(1),
    ALL(2);
    
    public static final YogaGutterCompanion Companion = new YogaGutterCompanion();
    private static final EnumEntryList ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mIntValue;

    YogaGutter(int intValue) {
        this.mIntValue = intValue;
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
