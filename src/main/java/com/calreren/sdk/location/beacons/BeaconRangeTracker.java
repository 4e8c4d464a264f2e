package com.calreren.sdk.location.beacons;

import com.calreren.sdk.android.MmkvStorageFactory;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.JGOPropertyManager;

/** The beacon ranges the extensions are handed; none of its members is called. */
public final class BeaconRangeTracker {
    public BeaconRangeTracker(JGOLogger logger, JGOPropertyManager propertyManager, MmkvStorageFactory storageFactory) {
    }
}
