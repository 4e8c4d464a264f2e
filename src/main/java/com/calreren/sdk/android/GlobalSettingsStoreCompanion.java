package com.calreren.sdk.android;

/** Companion of GlobalSettingsStore; it has no members. */
public final class GlobalSettingsStoreCompanion {
}
