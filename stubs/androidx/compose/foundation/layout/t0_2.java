// Stand-in for Compose foundation's WindowInsetsHolder.current (Google Maven) under its R8 name: the
// holder of a window that has no insets.
package androidx.compose.foundation.layout;

public final class t0_2 {
    private static final u0_2 current = new u0_2();

    public static u0_2 c(androidx.compose.runtime.n_2 composer) {
        return current;
    }
}
