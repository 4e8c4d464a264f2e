/*
 * Enumerates layout directions, each holding a fixed integer code (0 to 2) that intValue returns.
 * ENTRIES caches the constants once as a Kotlin EnumEntries list.
 */
package com.calreren.yoga.enums;

import kotlin.enums.EnumEntries;
import yogaenums.YogaDirectionCompanion;

import kotlin.enums.EnumEntriesKt;

public enum YogaDirection {
    INHERIT(0),
    LTR(1),
    RTL(2);
    
    public static final YogaDirectionCompanion Companion = new YogaDirectionCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mIntValue;

    YogaDirection(int intValue) {
        this.mIntValue = intValue;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
