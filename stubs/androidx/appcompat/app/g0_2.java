// Stand-in for appcompat's (Google Maven) back-invoked callback under its R8 name: a platform
// OnBackInvokedCallback.
package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

public interface g0_2 extends OnBackInvokedCallback {
}
