/*
 * Lists the two card tracks, ONE and TWO. Their EnumEntries list is built once from values() and
 * keeps declaration order.
 */
package com.calreren.sdk.integration.acres;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOAcresCardTrack {
    ONE,
    TWO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private JGOAcresCardTrack() {
    }
}
