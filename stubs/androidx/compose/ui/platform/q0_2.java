// Stand-in for Compose UI's LocalConfiguration (Google Maven) under its R8 name: a composition local
// with no window to provide one.
package androidx.compose.ui.platform;

public final class q0_2 {
    public static final Object a = new Object();
}
