package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import kotlinx.coroutines.v1_2;

/**
 * Wraps a coroutine job so callers can cancel it through the Cancellable interface.
 */
public final class ActionParams implements Cancellable {
    public final kotlinx.coroutines.e1_2 job;

    public ActionParams(v1_2 job) {
        this.job = job;
    }

    @Override
    public final void cancel() {
        kotlinx.coroutines.e1_2 job = this.job;
        Preconditions2.checkNotNullParameter(job, "$job");
        job.b(null);
    }
}
