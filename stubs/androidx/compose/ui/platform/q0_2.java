// Stand-in for Compose UI's LocalConfiguration (Google Maven) under its R8 name: the composition local
// that the ComposeView stand-in provides.
package androidx.compose.ui.platform;

public final class q0_2 {
    public static final Object a = CompositionLocalsKt.getLocalConfiguration();
}
