package com.calreren.sdk.geometry;

/**
 * A point on the earth, in degrees.
 */
public final class JGOPoint {
    public final double latitude;
    public final double longitude;

    public JGOPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
