package com.calreren.sdk.ui;

import entries.EnumEntryList;

/**
 * TimePickerAction shows SPINNER as a dialog, TEXT as keyboard input.
 */
public enum JGODatePickerMode {
    CALENDAR,
    SPINNER,
    TEXT;

    private static final EnumEntryList $ENTRIES = kotlin.enums.a_2.a(values());
    public static final DatePickerModeCompanion Companion = new DatePickerModeCompanion();

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
