package com.calreren.sdk.persistent;

/** Companion of GlobalSettingsStore; it has no members. */
public final class Companion {
}
