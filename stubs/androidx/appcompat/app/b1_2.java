// Stand-in for appcompat's ToolbarActionBar (Google Maven) under its R8 name: a.a = the toolbar,
// b = the window callback its menu reports to.
package androidx.appcompat.app;

import android.view.Window;
import android.widget.Toolbar;

public final class b1_2 {
    public Decor a;
    public Window.Callback b;

    /** The toolbar's wrapper: a = the toolbar. */
    public static final class Decor {
        public Toolbar a;
    }
}
