// Stand-in for Compose Material's Colors (Google Maven) under its R8 name: g() = surface,
// d() = onSurface, as packed sRGB colours (white, black).
package androidx.compose.material;

public final class g_2 {
    public long g() {
        return 0xFFFFFFFFL << 32;
    }

    public long d() {
        return 0xFF000000L << 32;
    }
}
