// Stand-in for Compose foundation's size modifiers (Google Maven) under their R8 name: b =
// fillMaxSize, c = the fill-max-size element. Nothing is laid out.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class n0_2 implements Modifier {
    public static final n0_2 c = new n0_2();

    public static Modifier b(Modifier modifier) {
        return modifier;
    }

    public Modifier m(Modifier other) {
        return other;
    }

    /** a = the fill-max-width element. */
    public static final n0_2 a = new n0_2();

    /** f = height(dp): nothing is laid out, so the chain is kept. */
    public static Modifier f(Modifier modifier, float height) {
        return modifier;
    }
}
