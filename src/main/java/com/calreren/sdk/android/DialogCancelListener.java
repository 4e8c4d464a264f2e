package com.calreren.sdk.android;

import android.content.DialogInterface;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class DialogCancelListener implements DialogInterface.OnCancelListener
{
    public final Continuation continuation;
    
    public DialogCancelListener(final kotlin.coroutines.j_2 continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        // Cancelling resumes the waiting coroutine with null, so callers must read null as
        // cancellation.
        final Object result = Result.constructor_impl(null);
        this.continuation.resumeWith(result);
    }
}
