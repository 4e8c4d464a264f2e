// Stand-in for an R8 API outline (stored under ExoPlayer's package) of Context.checkSelfPermission
// for POST_NOTIFICATIONS (API 33).
package com.google.android.exoplayer2.mediacodec;

import android.content.Context;

public final class j_2 {
    private j_2() {}

    public static int c(Context context) {
        return context.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
    }
}
