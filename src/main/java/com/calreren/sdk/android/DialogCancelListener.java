/*
 * Bridges a dialog's cancel event to a suspended coroutine: a cancel resumes the stored
 * continuation with a null result, so the waiting caller receives null.
 */
package com.calreren.sdk.android;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;

public final class DialogCancelListener implements DialogInterface.OnCancelListener
{
    public final Continuation continuation;
    
    public DialogCancelListener(final Continuation continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        final Object result = null;
        this.continuation.resumeWith(result);
    }
}
