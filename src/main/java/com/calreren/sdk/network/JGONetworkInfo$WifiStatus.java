/*
 * Wi-Fi radio states, exposed as an immutable entries list in declaration order from UNAVAILABLE
 * to CONNECTED.
 */
package com.calreren.sdk.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Wi-Fi radio status.
 */
public enum JGONetworkInfo$WifiStatus {
    UNAVAILABLE,
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private JGONetworkInfo$WifiStatus() {
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
