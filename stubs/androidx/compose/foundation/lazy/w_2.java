// Stand-in for Compose foundation's rememberLazyListState (Google Maven) under its R8 name: a new state.
package androidx.compose.foundation.lazy;

public final class w_2 {
    public static u_2 a(androidx.compose.runtime.n_2 composer) {
        return new u_2();
    }
}
