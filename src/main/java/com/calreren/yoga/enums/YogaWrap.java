/*
 * Enumerates wrapping modes (none, wrap, reverse wrap), each with a fixed integer code from 0 to 2
 * returned by intValue. ENTRIES caches the constant list once.
 */
package com.calreren.yoga.enums;

import kotlin.enums.EnumEntries;
import yogaenums.YogaWrapCompanion;

import kotlin.enums.EnumEntriesKt;

public enum YogaWrap {
    NO_WRAP(0),
    WRAP(1),
    WRAP_REVERSE(2);
    
    public static final YogaWrapCompanion Companion = new YogaWrapCompanion();
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int mIntValue;

    YogaWrap(int intValue) {
        this.mIntValue = intValue;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int intValue() {
        return this.mIntValue;
    }
}
