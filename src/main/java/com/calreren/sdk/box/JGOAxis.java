/*
 * Defines the two layout axes, exposed as a Kotlin EnumEntries list and paired with a shared
 * JGOAxisSerializer as Companion.
 */
package com.calreren.sdk.box;

public enum JGOAxis {
    VERTICAL,
    HORIZONTAL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final JGOAxisSerializer Companion = new JGOAxisSerializer();

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
