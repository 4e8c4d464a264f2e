// Stand-in for Compose foundation's BoxWithConstraints (Google Maven) under its R8 name: nothing is
// measured; the content runs once with no constraints scope.
package androidx.compose.foundation.layout;

public final class i_2 {
    public static void a(androidx.compose.ui.n_2 modifier, Object contentAlignment, boolean propagateMinConstraints, qa.f_2 content, androidx.compose.runtime.n_2 composer, int changed, int defaults) {
        content.invoke(null, composer, 0);
    }
}
