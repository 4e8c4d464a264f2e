// Stand-in for an R8-named helper (stored under an ExoPlayer package): q = Context.deleteSharedPreferences, i = Html.fromHtml (legacy mode).
package com.google.android.exoplayer2.mediacodec;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public final class d_2 {
    public static Spanned i(String html) { return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY); }
    public static boolean q(Context context, String name) { return context.deleteSharedPreferences(name); }
}
