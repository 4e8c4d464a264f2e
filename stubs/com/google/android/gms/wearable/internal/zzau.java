// Stand-in for a Wearable (Google Maven) request, obfuscated in the library itself.
package com.google.android.gms.wearable.internal;

public final class zzau {
}
