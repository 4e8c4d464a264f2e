package com.calreren.sdk.assets;

import android.graphics.Typeface;

import com.ibm.icu.impl.v0_2;
import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

import j$.util.Optional;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class FontLoadCallback extends v0_2 {
    public final AndroidFontLoader loader;
    public final FontDescriptor descriptor;
    public final String query;
    public final Continuation continuation;

    public FontLoadCallback(kotlin.coroutines.j_2 continuation, AndroidFontLoader loader, FontDescriptor descriptor, String query) {
        this.continuation = continuation;
        this.loader = loader;
        this.descriptor = descriptor;
        this.query = query;
    }

    @Override
    public void U(int reason) {
        FontDescriptor font = this.descriptor;
        if (reason == 1) {
            this.loader.pendingLoads.put(font, Optional.ofNullable(null));
        }
        RuntimeException exception = new RuntimeException(ComposeHelpers.appendStringChar(new StringBuilder("Error ").append(reason).append(" loading font ").append(font).append(" querying '"), this.query, '\''));
        Object result = Result.constructor_impl(kotlin.ResultKt.createFailure(exception));
        this.continuation.resumeWith(result);
    }

    @Override
    public void V(Typeface typeface) {
        Preconditions2.checkNotNullParameter(typeface, "typeface");
        Object result = Result.constructor_impl(typeface);
        this.continuation.resumeWith(result);
    }
}
