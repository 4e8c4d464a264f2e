package com.calreren.sdk.util;

import com.calreren.sdk.android.LifecycleDispatcher;
import com.calreren.sdk.ui.Preconditions2;

public final class SubscriptionObserver implements Observer {
    public final SubscriptionManager manager;
    public final Object scope;

    public SubscriptionObserver(SubscriptionManager manager, LifecycleDispatcher scope) {
        this.manager = manager;
        this.scope = scope;
    }

    /**
     * data must be an Event. Each one is handled in a coroutine launched on the manager's scope,
     * so observe returns without waiting for it.
     */
    @Override
    public final void observe(Object data) {
        Event data2 = (Event) data;
        Preconditions2.checkNotNullParameter(data2, "data");
        CoroutineUtils.launch(this.manager.scope, null, null, new CoroutineSubscriptionManager$add$6$observe$1(data2, this.scope, null), 3);
    }
}
