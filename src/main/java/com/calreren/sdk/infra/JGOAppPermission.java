/*
 * Lists the four app permissions: camera, location, notifications and Bluetooth, exposed in
 * declaration order through getEntries.
 */
package com.calreren.sdk.infra;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JGOAppPermission {
    CAMERA,
    LOCATION,
    NOTIFICATIONS,
    BLUETOOTH;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
