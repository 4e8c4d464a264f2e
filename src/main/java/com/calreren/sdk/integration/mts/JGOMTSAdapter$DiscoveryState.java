/*
 * Lists the MTS adapter's discovery states, NOT_READY, INACTIVE and SCANNING, in an EnumEntries
 * list built once from values() in that order.
 */
package com.calreren.sdk.integration.mts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOMTSAdapter$DiscoveryState {
    NOT_READY,
    INACTIVE,
    SCANNING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private JGOMTSAdapter$DiscoveryState() {
    }
}
