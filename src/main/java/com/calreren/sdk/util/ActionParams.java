/*
 * Wraps a coroutine Job behind the Cancellable interface, so that cancel cancels the job with a
 * null cause.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import kotlinx.coroutines.JobSupport;

public final class ActionParams implements Cancellable {
    public final kotlinx.coroutines.Job job;

    public ActionParams(JobSupport job) {
        this.job = job;
    }

    @Override
    public final void cancel() {
        kotlinx.coroutines.Job job = this.job;
        Preconditions2.checkNotNullParameter(job, "$job");
        // Passing null means no specific cancellation exception is attached.
        job.cancel(null);
    }
}
