// Stand-in for Google Play services' GmsLogger (Google Maven); only held here.
package com.google.android.gms.common.internal;

public final class GmsLogger {
}
