// Stand-in for Compose Material's DrawerDefaults (Google Maven) under its R8 name: a = Elevation
// in dp.
package androidx.compose.material;

public final class q_2 {
    public static final float a = 16f;
}
