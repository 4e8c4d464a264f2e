/*
 * Holds a PendingIntent flag value that is nonzero from API 31 and 0 below it.
 */
package com.calreren.sdk.android;

import android.os.Build;

public abstract class PendingIntentFlags
{
    public static final int IMMUTABLE_FLAG;
    
    static {
        IMMUTABLE_FLAG = (Build.VERSION.SDK_INT >= 31) ? 67108864 : 0;
    }
}
