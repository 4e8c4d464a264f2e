/*
 * Lists the connection events the MTS adapter can report: connect, pending user disconnect,
 * disconnect and disabled. The entries are cached once in declaration order.
 */
package com.calreren.sdk.integration.mts;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOMTSAdapter$ConnectionEvent {
    CONNECT,
    PENDING_USER_DISCONNECT,
    DISCONNECT,
    DISABLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private JGOMTSAdapter$ConnectionEvent() {
    }
}
