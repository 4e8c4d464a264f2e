package com.calreren.sdk.util;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Runs a view model's flow collections and subscriptions in one scope on the given dispatcher;
 * one failing collection doesn't stop the others.
 */
public final class SubscriptionManager {
    public final CoroutineScope scope;

    public SubscriptionManager(CoroutineContext dispatcher) {
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(SupervisorKt.SupervisorJob(null)));
    }

    /** Collects flow in the scope, handing each value to the suspending block. */
    public Job collect(Function2 block, Flow flow) {
        return FlowKt.launchIn(FlowKt.onEach(flow, block), scope);
    }

    /** Runs block in the scope for each value that source publishes. */
    public Cancellable subscribe(ObservableSource source, Function1 block) {
        return source.subscribe(data -> BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (receiver, continuation) -> block.invoke(data)));
    }
}
