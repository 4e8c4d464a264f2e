package com.calreren.sdk.persistent;

/** Companion of SettingsStoreFactory; it has no members. */
public final class Advertisement {
}
