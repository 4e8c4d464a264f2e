package com.calreren.sdk.persistent;

/**
 * Marker for the opener of per-property settings (SettingsStoreFactory).
 */
public interface BeaconInRangeFlow {
}
