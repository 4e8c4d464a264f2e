// Stand-in for an R8 short name (stored under Coil's util package) of SimpleStorage's
// Uri.isRawFile: a file: URI.
package coil.util;

import android.net.Uri;

public final class c_2 {
    private c_2() {}

    public static boolean I(Uri uri) {
        return "file".equals(uri.getScheme());
    }

    /**
     * The hidden-constant accessor (a range of the app's hidden string table read as a long, as OasisUuids'
     * service UUID halves): the table is not decoded here, so it refuses.
     */
    public static long U(int start, int end) {
        throw new UnsupportedOperationException("hidden constant " + start + ".." + end + " is not decoded");
    }
}
