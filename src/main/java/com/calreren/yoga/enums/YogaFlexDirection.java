/*
 * Enumerates flex directions for column and row, normal or reversed, each with a fixed integer
 * code from 0 to 3 returned by intValue. ENTRIES caches the constants once.
 */
package com.calreren.yoga.enums;

import kotlin.enums.EnumEntries;
import yogaenums.YogaFlexDirectionCompanion;

import kotlin.enums.EnumEntriesKt;

public enum YogaFlexDirection {
    COLUMN(0),
    COLUMN_REVERSE(1),
    ROW(2),
    ROW_REVERSE(3);
    
    public static final YogaFlexDirectionCompanion Companion = new YogaFlexDirectionCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mIntValue;

    YogaFlexDirection(int intValue) {
        this.mIntValue = intValue;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
