// Stand-in for Compose UI's Color.copy(alpha) (Google Maven) under its R8 name, over an sRGB colour
// packed as ARGB in the upper 32 bits.
package androidx.compose.ui.graphics;

public final class r_2 {
    public static long b(long color, float alpha) {
        long argb = color >>> 32;
        return ((argb & 0xFFFFFFL) | ((long) Math.round(alpha * 255) << 24)) << 32;
    }

    /** The colours White (b) and Black (c), packed the same way. */
    public static final long b = 0xFFFFFFFFL << 32;
    public static final long c = 0xFF000000L << 32;
}
