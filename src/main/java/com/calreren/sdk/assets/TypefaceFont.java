/*
 * Wraps a Typeface as a Compose font. The Typeface goes into a TypefaceHolder, and the style and
 * weight are kept so that b and a return them.
 */
package com.calreren.sdk.assets;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.d0_2;

public final class TypefaceFont extends androidx.compose.ui.text.font.d_2 {
    public final int style;
    public final d0_2 weight;

    public TypefaceFont(int style, d0_2 weight, Typeface typeface) {
        super(new TypefaceHolder(typeface), org.bouncycastle.tls.q_2.c(weight, style));
        this.style = style;
        this.weight = weight;
    }

    @Override
    public final d0_2 a() {
        return this.weight;
    }

    @Override
    public final int b() {
        return this.style;
    }
}
