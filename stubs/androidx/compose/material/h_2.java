// Stand-in for Compose Material's LocalColors and contentColorFor (Google Maven) under their R8
// name: a = the local, whose value is the default Colors; b = the content colour for a background.
package androidx.compose.material;

public final class h_2 {
    public static final g_2 a = new g_2();

    public static long b(long background, androidx.compose.runtime.n_2 composer) {
        return background == a.g() ? a.d() : a.g();
    }
}
