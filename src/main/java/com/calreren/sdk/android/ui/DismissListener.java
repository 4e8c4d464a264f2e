package com.calreren.sdk.android.ui;

import android.content.DialogInterface;

import com.calreren.sdk.ui.DialogRenderer;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Cancels a dialog's pending request when the dialog goes away without a result; a request that a
 * button already completed is left alone. The kind tells the dialogs that use it apart.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogRenderer renderer;
    public final CancellableContinuation continuation;
    public final int kind;

    public DismissListener(DialogRenderer renderer, CancellableContinuation continuation, int kind) {
        this.renderer = renderer;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (continuation.isActive()) {
            continuation.cancel(new CancellationException("Dismissed"));
        }
    }
}
