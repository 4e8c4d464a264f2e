// Stand-in for Google Play services' com.google.android.gms.location.LocationCallback (an AAR on
// Google's Maven): receives location results.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
