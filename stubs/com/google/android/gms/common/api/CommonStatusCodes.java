// Stand-in for com.google.android.gms.common.api.CommonStatusCodes (play-services-basement, an AAR).
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int API_NOT_CONNECTED = 17;
}
