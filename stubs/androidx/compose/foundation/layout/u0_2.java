// Stand-in for Compose foundation's WindowInsetsHolder (Google Maven) under its R8 name: u = the
// holders by view; c and g = two of its insets (c's d = whether it shows, a = its size in pixels),
// none shown and all 0 without a window.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import java.util.WeakHashMap;

public final class u0_2 {
    public static final WeakHashMap u = new WeakHashMap();

    public final Insets c = new Insets();
    public final Insets g = new Insets();

    public static final class Insets {
        public final ParcelableSnapshotMutableState<Boolean> d = new ParcelableSnapshotMutableState<>(Boolean.FALSE);

        public int a() {
            return 0;
        }
    }
}
