// Stand-in for the Wearable (Google Maven) client, obfuscated in the library itself: zzA sends a
// request. There is no watch, so nothing is sent.
package com.google.android.gms.wearable.internal;

public final class zzhv {
    public void zzA(d1_2 callback, zzau request, Object extra) {
    }
}
