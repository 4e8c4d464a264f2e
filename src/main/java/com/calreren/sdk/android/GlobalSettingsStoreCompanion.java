package com.calreren.sdk.android;

/**
 * GlobalSettingsStore's companion; none of its members is called.
 */
public final class GlobalSettingsStoreCompanion {
}
