// Stand-in for appcompat's input content holder before API 25 (Google Maven) under its R8 name.
package androidx.appcompat.app;

import android.content.ClipDescription;
import android.net.Uri;

public final class e_2 {
    public final Uri a;
    public final ClipDescription b;
    public final Uri c;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.a = contentUri;
        this.b = description;
        this.c = linkUri;
    }
}
