// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks, an AAR on Google's Maven):
// the members kotlinx-coroutines-play-services' Task.await() calls.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
