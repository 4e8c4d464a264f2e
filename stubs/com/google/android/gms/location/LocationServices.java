// Stand-in for Google Play services' com.google.android.gms.location.LocationServices (an AAR on
// Google's Maven): hands out the fused location client.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
