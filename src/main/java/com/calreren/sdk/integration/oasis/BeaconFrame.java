package com.calreren.sdk.integration.oasis;

/**
 * A frame parsed from a beacon's service data, such as an Eddystone-UID frame (EddystoneFrame).
 */
public interface BeaconFrame {
}
