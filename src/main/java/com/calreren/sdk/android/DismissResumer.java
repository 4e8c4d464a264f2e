/*
 * Resumes a suspended coroutine with Unit when its dialog is dismissed, so code that awaits the
 * dialog carries on once it closes. The mode decides only how the continuation is typed when it is
 * resumed, never what value it receives, and it is fixed at construction.
 */
package com.calreren.sdk.android;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DismissResumer implements DialogInterface.OnDismissListener
{
    public final int mode;
    public final Continuation continuation;
    
    public DismissResumer(final int mode, final Continuation continuation) {
        this.mode = mode;
        this.continuation = continuation;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final Unit unit = Unit.INSTANCE;
        final int mode = this.mode;
        final Continuation continuation = this.continuation;
        // Every mode resumes with Unit. Modes 0 and 1 are identical, and any other mode requires a
        // kotlinx.coroutines.CancellableContinuation continuation, or the cast throws ClassCastException.
        switch (mode) {
            case 0: {
                continuation.resumeWith(unit);
                return;
            }
            case 1: {
                continuation.resumeWith(unit);
                return;
            }
            default: {
                ((kotlinx.coroutines.CancellableContinuation)continuation).resumeWith(unit);
                return;
            }
        }
    }
}
