// Stand-in for Compose foundation's size modifiers (Google Maven) under their R8 name: b =
// fillMaxSize, c = the fill-max-size element. Nothing is laid out.
package androidx.compose.foundation.layout;

import androidx.compose.ui.n_2;

public final class n0_2 implements n_2 {
    public static final n0_2 c = new n0_2();

    public static n_2 b(n_2 modifier) {
        return modifier;
    }

    public n_2 m(n_2 other) {
        return other;
    }

    /** a = the fill-max-width element. */
    public static final n0_2 a = new n0_2();

    /** f = height(dp): nothing is laid out, so the chain is kept. */
    public static n_2 f(n_2 modifier, float height) {
        return modifier;
    }
}
