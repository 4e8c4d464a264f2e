// Stand-in for Compose foundation's LazyListState (Google Maven) under its R8 name: h = layoutInfo
// (nothing is laid out without a window, so no item is visible), b = isScrollInProgress.
package androidx.compose.foundation.lazy;

import java.util.Collections;

public class u_2 extends LazyListState {
    public u_2() {
        super(0, 0);
    }

    public Object h() {
        return new o_2(Collections.emptyList(), 0);
    }

    public boolean b() {
        return isScrollInProgress();
    }
}
