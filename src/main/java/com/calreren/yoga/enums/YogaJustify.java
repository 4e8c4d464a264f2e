/*
 * Enumerates main-axis justification modes, each paired with a fixed integer code from 0 to 5
 * returned by intValue. ENTRIES holds the constants as a cached Kotlin EnumEntries list.
 */
package com.calreren.yoga.enums;

import kotlin.enums.EnumEntries;
import yogaenums.YogaJustifyCompanion;

import kotlin.enums.EnumEntriesKt;

public enum YogaJustify {
    FLEX_START(0),
    CENTER(1),
    FLEX_END(2),
    SPACE_BETWEEN(3),
    SPACE_AROUND(4),
    SPACE_EVENLY(5);
    
    public static final YogaJustifyCompanion Companion = new YogaJustifyCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mIntValue;

    YogaJustify(int intValue) {
        this.mIntValue = intValue;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
