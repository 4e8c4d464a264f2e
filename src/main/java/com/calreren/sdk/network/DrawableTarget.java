/*
 * Bridges an image request target's callbacks to coroutine continuations: an error resumes
 * errorContinuation with a failure, a success resumes successContinuation with the drawable's
 * intrinsic size, and the start callback does nothing.
 */
package com.calreren.sdk.network;

import android.graphics.drawable.Drawable;

import com.calreren.sdk.box.ImageSize;

import coil.target.Target;

public final class DrawableTarget implements Target {

    public final kotlinx.coroutines.CancellableContinuation errorContinuation;
    public final kotlinx.coroutines.CancellableContinuation successContinuation;

    public DrawableTarget(
            kotlinx.coroutines.CancellableContinuationImpl errorContinuation,
            kotlinx.coroutines.CancellableContinuationImpl successContinuation) {
        this.errorContinuation = errorContinuation;
        this.successContinuation = successContinuation;
    }

    @Override
    public final void onError(Drawable error) {
        kotlinx.coroutines.CancellableContinuation continuation = this.errorContinuation;
        // The exception is wrapped as a Result failure, so the waiting coroutine resumes by
        // throwing it.
        Object obj = kotlin.ResultKt.createFailure(new RuntimeException("ImageRequest.Target.onError()"));
        continuation.resumeWith(obj);
    }

    @Override
    public final void onStart(Drawable drawable) {

    }

    @Override
    public final void onSuccess(Drawable result) {
        kotlinx.coroutines.CancellableContinuation continuation = this.successContinuation;
        // Width and height are the drawable's intrinsic size, which Drawable reports as -1 when it
        // has none.
        Object obj = new ImageSize(result.getIntrinsicWidth(), result.getIntrinsicHeight());
        continuation.resumeWith(obj);
    }
}
