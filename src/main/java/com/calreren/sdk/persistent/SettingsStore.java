package com.calreren.sdk.persistent;

/**
 * Marker for a settings store that infra reads through (GlobalSettingsStore).
 */
public interface SettingsStore {
}
