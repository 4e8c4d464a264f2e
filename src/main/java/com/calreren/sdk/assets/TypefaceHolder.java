/*
 * Returns the same wrapped Typeface from f for any context and font, and exposes it from h; the
 * constructor rejects a null Typeface.
 */
package com.calreren.sdk.assets;

import android.content.Context;
import android.graphics.Typeface;

import com.calreren.sdk.ui.Preconditions2;

public final class TypefaceHolder implements androidx.compose.ui.text.font.c_2 {
    public final Typeface typeface;

    public TypefaceHolder(Typeface typeface) {
        Preconditions2.checkNotNullParameter(typeface, "typeface");
        this.typeface = typeface;
    }

    @Override
    public final Typeface f(Context context, androidx.compose.ui.text.font.d_2 font) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(font, "font");
        return this.typeface;
    }

    @Override
    public final Object h() {
        return this.typeface;
    }
}
