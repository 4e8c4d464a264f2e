// Stand-in for an R8-named helper (stored under an ExoPlayer package): q = Context.deleteSharedPreferences.
package com.google.android.exoplayer2.mediacodec;

import android.content.Context;

public final class d_2 {
    public static boolean q(Context context, String name) { return context.deleteSharedPreferences(name); }
}
