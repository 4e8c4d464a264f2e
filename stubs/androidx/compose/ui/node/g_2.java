// Stand-in for Compose UI's ComposeUiNode (Google Maven) under its R8 name: p = its companion.
package androidx.compose.ui.node;

public final class g_2 {
    public static final Object p = new Object();
}
