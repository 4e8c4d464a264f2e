// Stand-in for Compose UI's drawWithContent (Google Maven) under its R8 name: it keeps the chain and
// draws nothing.
package androidx.compose.ui.draw;

public final class f_2 {
    public static androidx.compose.ui.Modifier f(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw) {
        return modifier;
    }
}
