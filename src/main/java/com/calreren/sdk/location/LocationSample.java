package com.calreren.sdk.location;

/** One location fix from the platform: where, how accurate (metres) and when (ms since the epoch). */
public final class LocationSample {
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final long timeMillis;

    public LocationSample(double latitude, double longitude, float accuracy, long timeMillis) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timeMillis = timeMillis;
    }
}
