// Stand-in for Compose foundation's Canvas (Google Maven) under its R8 name: draws nothing.
package androidx.compose.foundation;

public final class g_2 {
    public static void a(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.n_2 composer, int changed) {
    }

    /** p = the scroll modifier (state, reverse, fling, enabled, vertical): it keeps the chain. */
    public static androidx.compose.ui.Modifier p(androidx.compose.ui.Modifier modifier, ScrollState state, boolean reverseScrolling, Object flingBehavior, boolean isScrollable, boolean isVertical) {
        return modifier;
    }

    /** e = background(color): it keeps the chain and draws nothing. */
    public static androidx.compose.ui.Modifier e(androidx.compose.ui.Modifier modifier, long color) {
        return modifier;
    }
}
