/*
 * Observer that treats each published item as a LifecycleEvent and launches a coroutine in the
 * manager's scope to forward it. Inside the coroutine, a fresh LifecycleEvents is created, the
 * stored dispatcher is registered on it as a ContentLifecycleListener, and the event is emitted.
 * Each event thus gets its own one-off emitter.
 */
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

    @Override
    public final void observe(Object data) {
        // An item that is not a LifecycleEvent makes this cast throw ClassCastException before
        // anything is launched.
        com.calreren.sdk.infra.LifecycleEvent data2 = (com.calreren.sdk.infra.LifecycleEvent) data;
        Preconditions2.checkNotNullParameter(data2, "data");
        CoroutineUtils.launch(this.manager.scope, null, null, (coroutineScope, continuation) -> {
            // The event reaches the dispatcher's callback of its kind, as LifecycleEvents delivers it.
            final com.calreren.sdk.infra.LifecycleEvents events = new com.calreren.sdk.infra.LifecycleEvents();
            // scope is stored as an Object, so it is cast back to the listener type here; the
            // constructor accepts only a LifecycleDispatcher.
            events.registerLifecycle((com.calreren.sdk.infra.ContentLifecycleListener) this.scope);
            events.emit(data2);
            return kotlin.Unit.INSTANCE;
        }, 3);

    }
}
