package com.calreren.sdk.android;

/**
 * What the location monitor asks the fused client for: nothing, frequent foreground updates or
 * infrequent background updates.
 */
public enum JGOAndroidLocationMonitor$State {
    INACTIVE,
    REQUESTING_FOREGROUND_UPDATES,
    REQUESTING_BACKGROUND_UPDATES,
}
