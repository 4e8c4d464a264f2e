/*
 * Picker input style. TimePickerAction shows the platform spinner dialog for SPINNER, keyboard
 * entry for TEXT and clock entry otherwise.
 */
package com.calreren.sdk.ui;

import kotlin.enums.EnumEntries;

public enum JGODatePickerMode {
    CALENDAR,
    SPINNER,
    TEXT;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final DatePickerModeCompanion Companion = new DatePickerModeCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
