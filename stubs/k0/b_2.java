// Stand-in for Compose UI's Density (Google Maven) under its R8 name: U = Dp.roundToPx, G = the
// pixels as dp (toDp).
package k0;

import androidx.compose.ui.unit.Density;

public interface b_2 extends Density {
    default int U(float dp) {
        return Math.round(dp * getDensity());
    }

    default float G(float px) {
        return px / getDensity();
    }
}
