// Stand-in for androidx.core's WindowCompat (Google Maven) under its R8 name, the API 30 and later
// form of setDecorFitsSystemWindows: a = the window's own setDecorFitsSystemWindows.
package androidx.core.view;

import android.view.Window;

public final class u1_2 {
    public static void a(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
