/*
 * Names the three phone number output styles: national, international and E.164, the international
 * numbering standard, with entries in declaration order.
 */
package com.calreren.sdk.infra;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOPhoneNumberFormat {
    NATIONAL,
    INTERNATIONAL,
    E164;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries getEntries() {
        return entries;
    }
    public static final PhoneNumberFormatCompanion Companion = new PhoneNumberFormatCompanion();
}
