/*
 * Adapts the two v0_2 callbacks to a suspended coroutine. U resumes it with a failure that carries
 * the reason code, the descriptor and the query. V resumes it with the loaded Typeface. On reason
 * 1, U also records an empty Optional for the descriptor in the loader's pendingLoads.
 */
package com.calreren.sdk.assets;

import android.graphics.Typeface;

import com.ibm.icu.impl.v0_2;
import com.calreren.sdk.ui.Preconditions2;

import app.compose.ComposeHelpers;

import java.util.Optional;

import kotlin.coroutines.Continuation;

public final class FontLoadCallback extends v0_2 {
    public final JGOAndroidFontLoader loader;
    public final FontDescriptor descriptor;
    public final String query;
    public final Continuation continuation;

    public FontLoadCallback(Continuation continuation, JGOAndroidFontLoader loader, FontDescriptor descriptor, String query) {
        this.continuation = continuation;
        this.loader = loader;
        this.descriptor = descriptor;
        this.query = query;
    }

    @Override
    public void U(int reason) {
        FontDescriptor font = this.descriptor;
        if (reason == 1) {
            // This entry is written before resuming, so the loader's map is already updated when
            // the coroutine continues.
            this.loader.pendingLoads.put(font, Optional.ofNullable(null));
        }
        // Gives a message like "Error 3 loading font JGOFontDescriptor(...) querying 'q'", with
        // the query quoted.
        RuntimeException exception = new RuntimeException(ComposeHelpers.appendStringChar(new StringBuilder("Error ").append(reason).append(" loading font ").append(font).append(" querying '"), this.query, '\''));
        // A failure Result makes the resumed suspend call throw this exception at its call site.
        Object result = kotlin.ResultKt.createFailure(exception);
        this.continuation.resumeWith(result);
    }

    @Override
    public void V(Typeface typeface) {
        Preconditions2.checkNotNullParameter(typeface, "typeface");
        Object result = typeface;
        this.continuation.resumeWith(result);
    }
}
