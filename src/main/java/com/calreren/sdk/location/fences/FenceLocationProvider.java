package com.calreren.sdk.location.fences;

import android.content.Context;

/** The platform's geofencing for the geofence manager; none of its members is called. */
public final class FenceLocationProvider {
    public FenceLocationProvider(Context context) {
    }
}
