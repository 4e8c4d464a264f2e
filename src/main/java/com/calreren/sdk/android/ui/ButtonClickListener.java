package com.calreren.sdk.android.ui;

import android.content.DialogInterface;

import kotlinx.coroutines.CancellableContinuation;

/** Completes a confirm request: kind 0 (the positive button) with true, any other kind with false. */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CancellableContinuation continuation;

    public ButtonClickListener(int kind, CancellableContinuation continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (continuation.isActive()) {
            continuation.resumeWith(kind == 0);
        }
    }
}
