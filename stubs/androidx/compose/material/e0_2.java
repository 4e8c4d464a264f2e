// Stand-in for Compose Material's Shapes (Google Maven) under its R8 name: c = the large shape.
package androidx.compose.material;

public final class e0_2 {
    public final androidx.compose.ui.graphics.r0_2 c = new androidx.compose.ui.graphics.r0_2() { };
}
