// Stand-in for androidx.core's WindowCompat (Google Maven) under its R8 name, the form before API
// 30 of setDecorFitsSystemWindows: a lays the content out behind the system bars (stable, hidden
// navigation and full-screen layout flags) unless the decor is to fit them.
package androidx.core.view;

import android.view.View;
import android.view.Window;

public final class t1_2 {
    private static final int LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static void a(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? flags & ~LAYOUT_FLAGS : flags | LAYOUT_FLAGS);
    }
}
