package com.calreren.sdk.infra;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's lifecycle event stream: each emitted event goes, in registration order, to every
 * handler and to the matching callback of every registered listener.
 */
public final class LifecycleEvents {
    private final CopyOnWriteArrayList<Function1<? super LifecycleEvent, Unit>> handlers = new CopyOnWriteArrayList<>();

    public void onEvent(Function1<? super LifecycleEvent, Unit> handler) {
        handlers.add(handler);
    }

    public void registerLifecycle(ContentLifecycleListener listener) {
        onEvent(event -> {
            event.deliver(listener);
            return Unit.INSTANCE;
        });
    }

    public void addLifecycleListener(ContentLifecycleListener listener) {
        registerLifecycle(listener);
    }

    /** Registers listener as registerLifecycle does; cancelling the result unregisters it (SubscriptionGroup). */
    public com.calreren.sdk.util.Cancellable subscribe(ContentLifecycleListener listener) {
        Function1<? super LifecycleEvent, Unit> handler = event -> {
            event.deliver(listener);
            return Unit.INSTANCE;
        };
        handlers.add(handler);
        return () -> handlers.remove(handler);
    }

    public void emit(LifecycleEvent event) {
        for (Function1<? super LifecycleEvent, Unit> handler : handlers) {
            handler.invoke(event);
        }
    }
}
