/*
 * Collects cancellable subscriptions so they can be cancelled together. Both subscribe helpers
 * register on an observable and keep the returned handle through add, and cancelAll drains the
 * list.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.android.LifecycleDispatcher;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;

public class SubscriptionGroup {
    public final ArrayList subscriptions = new ArrayList<>();

    public void cancelAll() {
        // Each handle is removed before cancel runs, so a handle is never cancelled twice, even if
        // cancel throws or cancelAll is called again. Handles added during cancellation are
        // drained too.
        while (subscriptions.size() > 0) {
            ((Cancellable) subscriptions.remove(0)).cancel();
        }
    }

    public void subscribe(com.calreren.sdk.infra.LifecycleEvents observable, LifecycleDispatcher dispatcher) {
        Preconditions2.checkNotNullParameter(observable, "observable");
        add(observable.subscribe(dispatcher));
    }

    public void subscribeEach(ObservableSubject observable, java.util.function.Consumer consumer) {
        Preconditions2.checkNotNullParameter(observable, "observable");
        add(observable.subscribe(consumer::accept));
    }

    public final void add(Cancellable sub) {
        Preconditions2.checkNotNullParameter(sub, "sub");
        this.subscriptions.add(sub);
    }
}
