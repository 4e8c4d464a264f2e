package com.calreren.sdk.android;

import android.content.Context;
import android.telephony.TelephonyManager;

import kotlin.jvm.functions.Function0;

/**
 * The connectivity's carrier info, read once: the mobile network operator's name, or null on a
 * device without telephony.
 */
public final class JGOAndroidNetworkConnectivity$_carrierInfo$2 implements Function0 {
    public final AndroidNetworkConnectivity connectivity;

    public JGOAndroidNetworkConnectivity$_carrierInfo$2(AndroidNetworkConnectivity connectivity) {
        this.connectivity = connectivity;
    }

    @Override
    public final Object invoke() {
        Object service = connectivity.application.getSystemService(Context.TELEPHONY_SERVICE);
        return service instanceof TelephonyManager ? ((TelephonyManager) service).getNetworkOperatorName() : null;
    }
}
