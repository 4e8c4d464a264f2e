// Stand-in for Google Play services' api-client connection callbacks (Google Maven), obfuscated in
// the library itself: zaa = failed, zab = connected, zac = suspended.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface zabz {
    void zaa(ConnectionResult result);

    void zab(Bundle bundle);

    void zac(int cause, boolean lost);
}
