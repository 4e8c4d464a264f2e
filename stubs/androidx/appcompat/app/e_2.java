// Stand-in for appcompat's input content holder before API 25 (Google Maven) under its R8 name;
// nothing reads what it wraps.
package androidx.appcompat.app;

import android.content.ClipDescription;
import android.net.Uri;

public final class e_2 {
    public e_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
    }
}
