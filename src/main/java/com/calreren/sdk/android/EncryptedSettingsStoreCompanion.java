package com.calreren.sdk.android;

/** Companion of EncryptedSettingsStore; it has no members. */
public final class EncryptedSettingsStoreCompanion {
}
