/*
 * Receives fused location results, converts each location in the batch to a LocationSample and
 * passes it, in order, to AndroidLocationMonitor.deliverLocation, so every fix goes through the
 * handler's filter.
 */
package com.calreren.sdk.android;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.calreren.sdk.location.LocationSample;
import com.calreren.sdk.ui.Preconditions2;

public final class LocationUpdateCallback extends LocationCallback {
    public final AndroidLocationMonitor monitor;

    public LocationUpdateCallback(AndroidLocationMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        for (Location location : locationResult.getLocations()) {
            LocationSample sample = Preconditions2.toJGOLocationSample(location);
            AndroidLocationMonitor.deliverLocation(monitor, sample);
        }
    }
}
