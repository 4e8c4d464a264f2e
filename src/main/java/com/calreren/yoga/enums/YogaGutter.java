/*
 * Enumerates gutter targets (column, row or both), each with a fixed integer code from 0 to 2
 * exposed through intValue. ENTRIES caches the constant list once.
 */
package com.calreren.yoga.enums;

import kotlin.enums.EnumEntries;
import yogaenums.YogaGutterCompanion;

import kotlin.enums.EnumEntriesKt;

public enum YogaGutter {
    COLUMN(0),
    ROW(1),
    ALL(2);
    
    public static final YogaGutterCompanion Companion = new YogaGutterCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mIntValue;

    YogaGutter(int intValue) {
        this.mIntValue = intValue;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
