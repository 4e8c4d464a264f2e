// Stand-in for Compose UI's Shape (Google Maven) under its R8 name.
package androidx.compose.ui.graphics;

public interface r0_2 {
}
