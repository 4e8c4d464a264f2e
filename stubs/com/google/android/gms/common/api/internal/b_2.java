// Stand-in for Google Play services' compound api client (Google Maven) under its R8 name: the lock
// o, the results l and m, the hints k, the suspended flag n, the callbacks g and d, and the step d().
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class b_2 {
    public final Lock o = new ReentrantLock();
    public ConnectionResult l;
    public ConnectionResult m;
    public Bundle k;
    public boolean n;
    public Callbacks g;
    public zabz d;

    public static void d(b_2 client) {
    }

    /** The client's connection callbacks. */
    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }
}
