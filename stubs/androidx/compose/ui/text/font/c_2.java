// Stand-in for Compose UI text's AndroidFont.TypefaceLoader (Google Maven) under its R8 name:
// f loads the font's typeface, h is the loader's cache key.
package androidx.compose.ui.text.font;

import android.content.Context;
import android.graphics.Typeface;

public interface c_2 {
    Typeface f(Context context, d_2 font);

    Object h();
}
