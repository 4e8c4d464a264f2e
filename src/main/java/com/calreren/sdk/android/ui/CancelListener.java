package com.calreren.sdk.android.ui;

import android.content.DialogInterface;

import com.calreren.sdk.ui.DialogRenderer;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Cancels a dialog's pending request when back or an outside tap cancels the dialog; a request
 * that its listener already completed is left alone.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogRenderer renderer;
    public final CancellableContinuation continuation;
    public final int kind;

    public CancelListener(DialogRenderer renderer, CancellableContinuation continuation, int kind) {
        this.renderer = renderer;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (continuation.isActive()) {
            continuation.cancel(new CancellationException("Cancelled"));
        }
    }
}
