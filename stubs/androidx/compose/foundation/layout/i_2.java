// Stand-in for Compose foundation's BoxWithConstraints (Google Maven) under its R8 name: nothing is
// measured; the content runs once in the box scope, constrained to the screen. m = isImeVisible, k = the insets.
package androidx.compose.foundation.layout;

public final class i_2 {
    public static void a(androidx.compose.ui.Modifier modifier, Object contentAlignment, boolean propagateMinConstraints, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.n_2 composer, int changed, int defaults) {
        content.invoke(BoxScopeInstance.INSTANCE, composer, 0);
    }

    /** p = padding(all): nothing is laid out, so the chain is kept. */
    public static androidx.compose.ui.Modifier p(androidx.compose.ui.Modifier modifier, float all) {
        return modifier;
    }

    /** m = isImeVisible: no keyboard shows without a window. */
    public static boolean m(androidx.compose.runtime.n_2 composer) {
        return false;
    }

    /** k = the safe drawing insets: none without a window. */
    public static Insets k(androidx.compose.runtime.n_2 composer) {
        return new Insets();
    }

    /** Window insets in pixels: a = bottom, c = left, d = right, e = top. */
    public static final class Insets {
        public int a() {
            return 0;
        }

        public int c() {
            return 0;
        }

        public int d() {
            return 0;
        }

        public int e() {
            return 0;
        }
    }
}
