// Stand-in for Google Play services' com.google.android.gms.location.Priority (an AAR on Google's
// Maven): the request priorities the SDK names.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
}
