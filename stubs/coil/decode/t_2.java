// Stand-in for an R8 API outline filed under coil's package (not coil itself): u sets the window's
// display cutout mode, an API 28 attribute, so the content may extend into the short-edge cutouts.
package coil.decode;

import android.view.WindowManager;

public final class t_2 {
    public static void u(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
