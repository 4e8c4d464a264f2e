/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener: when the task
 * succeeds, its result goes unchanged to the callback, and whatever the callback returns is
 * discarded.
 */
package com.calreren.sdk.android;

import com.google.android.gms.tasks.OnSuccessListener;
import com.calreren.sdk.ui.Preconditions2;

import kotlin.jvm.functions.Function1;

public final class SuccessListener implements OnSuccessListener
{
    public final Function1 callback;
    
    public SuccessListener(final Function1 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onSuccess(final Object o) {
        final Function1 callback = this.callback;
        Preconditions2.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }
}
