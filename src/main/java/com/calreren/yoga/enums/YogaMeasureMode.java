/*
 * Enumerates measurement modes (undefined, exact, at-most), each carrying a fixed integer code
 * from 0 to 2 that intValue returns. ENTRIES caches the constants as one EnumEntries list.
 */
package com.calreren.yoga.enums;

import kotlin.enums.EnumEntries;
import yogaenums.YogaMeasureModeCompanion;

import kotlin.enums.EnumEntriesKt;

public enum YogaMeasureMode {
    UNDEFINED(0),
    EXACTLY(1),
    AT_MOST(2);
    
    public static final YogaMeasureModeCompanion Companion = new YogaMeasureModeCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mIntValue;

    YogaMeasureMode(int intValue) {
        this.mIntValue = intValue;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
