// Stand-in for Compose UI's Alignment.Companion (Google Maven) under its R8 name: g = TopStart, s =
// BottomCenter.
package a3;

import androidx.compose.ui.Alignment;

public final class d_2 {
    public static final Alignment g = Alignment.Companion.getTopStart();
    public static final Alignment s = Alignment.Companion.getBottomCenter();
}
