// Stand-in for androidx.core's BundleCompat (Google Maven) under its R8 name: b = putBinder.
package a1;

import android.os.Bundle;
import android.os.IBinder;

public final class e_2 {
    private e_2() {}

    public static void b(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
