// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (an AAR on
// Google's Maven): the interval, minimum interval and priority of a location request.
package com.google.android.gms.location;

/**
 * Unlike Play services, which rejects negative intervals, this builder takes any value, and the
 * request exposes its settings as public fields rather than getters.
 */
public final class LocationRequest {
    public final long intervalMillis;
    public final long minUpdateIntervalMillis;
    public final int priority;

    LocationRequest(long intervalMillis, long minUpdateIntervalMillis, int priority) {
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.priority = priority;
    }

    public static final class Builder {
        private final long intervalMillis;
        private long minUpdateIntervalMillis;
        private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;

        public Builder(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            this.minUpdateIntervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            this.minUpdateIntervalMillis = millis;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis, minUpdateIntervalMillis, priority);
        }
    }
}
