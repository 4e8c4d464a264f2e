/*
 * Exposes network state for the SDK: the constructor registers a broadcast receiver for
 * connectivity-change intents, built around this instance, and getNetworkStatus returns whatever
 * networkStatus currently holds. The Wi-Fi MAC address is looked up through WifiMacAddress and
 * cached.
 */
package com.calreren.sdk.android;

import android.app.Application;
import android.content.IntentFilter;

import com.calreren.sdk.network.NetworkConnectivity;
import com.calreren.sdk.network.NetworkStatus;
import com.calreren.sdk.util.ObservableSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class AndroidNetworkConnectivity implements NetworkConnectivity {
    public static final WifiMacAddress Companion = new WifiMacAddress();
    public NetworkStatus networkStatus;
    public String cachedMACAddress;
    public final Application application;
    public final ObservableSubject statusChanges;
    public final Lazy _carrierInfo;

    public AndroidNetworkConnectivity(Application appContext) {
        application = appContext;
        statusChanges = new ObservableSubject();
        _carrierInfo = LazyKt.lazy(new JGOAndroidNetworkConnectivity$_carrierInfo$2(this));
        appContext.registerReceiver(new JGOAndroidNetworkConnectivity$1(this),
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public final NetworkStatus getNetworkStatus() {
        return networkStatus;
    }

    public final String getMacAddress() {
        String macAddress;
        synchronized (this) {
            String cached = this.cachedMACAddress;
            // A null or blank cache triggers a fresh lookup, so a lookup that returned null is
            // retried on the next call; the lock stops concurrent callers from looking up at the
            // same time.
            if (cached == null || StringsKt.isBlank(cached)) {
                this.cachedMACAddress = WifiMacAddress.getMacAddress(this.application);
            }
            macAddress = this.cachedMACAddress;
        }
        return macAddress;
    }
}
