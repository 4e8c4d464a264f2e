// Stand-in for Compose foundation's Box (Google Maven) under its R8 name: c = rememberBoxMeasurePolicy,
// a = Box(modifier). Nothing is measured or drawn.
package androidx.compose.foundation.layout;

public final class m_2 {
    public static androidx.compose.ui.layout.g0_2 c(Object alignment, boolean propagateMinConstraints, androidx.compose.runtime.n_2 composer) {
        return new androidx.compose.ui.layout.g0_2() {
        };
    }

    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.n_2 composer, int changed) {
    }
}
