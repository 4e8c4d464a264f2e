// Stand-in for appcompat's MenuBuilder.Callback (Google Maven) under its R8 name: a = item
// selected, g = menu mode changed.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public interface m_2 {
    boolean a(o_2 menu, MenuItem item);

    void g(o_2 menu);
}
