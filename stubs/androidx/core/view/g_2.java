// Stand-in for androidx.core's ContentInfoCompat.Compat (Google Maven) under its R8 name: b = clip,
// d = the platform ContentInfo, f = source, getFlags = flags.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface g_2 {
    ClipData b();

    ContentInfo d();

    int f();

    int getFlags();
}
