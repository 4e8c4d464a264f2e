// Stand-in for Compose UI's Modifier.semantics (Google Maven) under its R8 name: there is no
// accessibility tree, so the modifier is kept as it is.
package androidx.compose.ui.semantics;

public final class l_2 {
    public static androidx.compose.ui.Modifier a(androidx.compose.ui.Modifier modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        return modifier;
    }
}
