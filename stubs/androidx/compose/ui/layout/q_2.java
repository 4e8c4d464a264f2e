// Stand-in for Compose UI's modifierMaterializerOf (Google Maven) under its R8 name: with no node to
// update, its block does nothing.
package androidx.compose.ui.layout;

public final class q_2 {
    public static androidx.compose.runtime.internal.b_2 i(androidx.compose.ui.Modifier modifier) {
        return new androidx.compose.runtime.internal.b_2(0, (kotlin.jvm.functions.Function3) (update, composer, changed) -> kotlin.Unit.INSTANCE, false);
    }
}
