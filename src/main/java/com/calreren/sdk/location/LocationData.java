package com.calreren.sdk.location;

/** The device's last stored location: latitude and longitude, and the extra text sent with it, if any. */
public final class LocationData {
    public final double latitude;
    public final double longitude;
    private final String extra;

    public LocationData(double latitude, double longitude, String extra) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.extra = extra;
    }

    public final String getExtra() {
        return extra;
    }

    /** The location as "latitude,longitude", the form a web view's location parameter takes. */
    public final String coordinates() {
        return latitude + "," + longitude;
    }
}
