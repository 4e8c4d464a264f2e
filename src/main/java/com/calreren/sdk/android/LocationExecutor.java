/*
 * An Executor that runs location callbacks on the owner's task executor: each submitted Runnable
 * is wrapped in a two-argument coroutine block that runs it and returns Unit.
 */
package com.calreren.sdk.android;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.tasks.TaskExecutor;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationExecutor implements Executor
{
    public final AndroidLocationMonitor owner;
    
    public LocationExecutor(final AndroidLocationMonitor owner) {
        this.owner = owner;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        final AndroidLocationMonitor owner = this.owner;
        Preconditions2.checkNotNullParameter(owner, "this$0");
        // The thread that runs the runnable is decided by owner.executor, not by whoever calls
        // execute.
        TaskExecutor.execute(owner.executor, (Function2) (scope, continuation) -> {
            runnable.run();
            return Unit.INSTANCE;
        });
    }
}
