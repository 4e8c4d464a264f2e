// Stand-in for an R8 short name (stored under Coil's util package) of SimpleStorage's
// Uri.isRawFile: a file: URI.
package coil.util;

import android.net.Uri;

public final class c_2 {
    private c_2() {}

    public static boolean I(Uri uri) {
        return "file".equals(uri.getScheme());
    }
}
