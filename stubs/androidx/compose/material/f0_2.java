// Stand-in for Compose Material's LocalShapes (Google Maven) under its R8 name: a = the local,
// whose value is the default Shapes.
package androidx.compose.material;

public final class f0_2 {
    public static final e0_2 a = new e0_2();
}
