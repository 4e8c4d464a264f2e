package com.calreren.sdk.util;

import com.calreren.sdk.infra.JGOLocale;
import com.calreren.sdk.ui.Preconditions2;

public enum JGODistanceUnit {
    MILE,
    KILOMETER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final DistanceUnitParser Companion = new DistanceUnitParser();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns MILE only when the locale's country is exactly "US" or "GB" (the United Kingdom), compared
     * case-sensitively. Every other country maps to KILOMETER.
     */
    public final JGODistanceUnit toLocaleSystem(JGOLocale locale) {
        Preconditions2.checkNotNullParameter(locale, "locale");
        String str = locale.country;
        if (Preconditions2.areEqual(str, "US") || Preconditions2.areEqual(str, "GB")) {
            return MILE;
        }
        return KILOMETER;
    }
}
