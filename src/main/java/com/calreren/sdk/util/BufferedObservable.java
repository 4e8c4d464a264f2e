/*
 * Observable subject that buffers items published while no observer is subscribed, and hands that
 * backlog to the next subscriber. Both publish and subscribe hold the shared CacheLock while they
 * touch the pending list, so a publish cannot add to the buffer while a subscribe is draining it.
 * Observers are always called after the lock is released.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.ui.Preconditions2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BufferedObservable extends ObservableSubject {
    public final CacheLock lock;
    public final ArrayList pending;

    public BufferedObservable(CacheLock cacheLock) {
        this.lock = cacheLock;
        this.pending = new ArrayList();
    }

    @Override
    public final Cancellable subscribe(Observer observer) {
        List items;
        // The observer is registered before the drain. Once the lock is taken, every later publish
        // sees a non-empty set and delivers directly instead of buffering.
        Cancellable subscription = super.subscribe(observer);
        CacheLock cacheLock = this.lock;
        cacheLock.lock();
        try {
            // A copy is taken so the buffer can be cleared and the observer called outside the
            // lock.
            items = kotlin.collections.CollectionsKt.toList(this.pending);
            this.pending.clear();
        } finally {
            cacheLock.unlock();
        }
        // Deliver everything published while nobody was subscribed
        for (Object item : items) {
            observer.observe(item);
        }
        return subscription;
    }

    @Override
    public final void publish(Object data) {
        Set set;
        // The lock is taken to check for observers and buffer. When observers exist, data goes to them directly.
        CacheLock cacheLock = this.lock;
        cacheLock.lock();
        try {
            Object oval = this.observers.observers.get();
            Preconditions2.checkNotNullExpressionValue(oval, "get(...)");
            set = (Set) oval;
            if (set.isEmpty()) {
                this.pending.add(data);
                // Returning inside try still runs the finally block, so the lock is released on
                // the buffering path too.
                return;
            }
        } finally {
            cacheLock.unlock();
        }
        // The set was read under the lock; an observer added after that read does not receive this
        // item.
        for (Observer observer : (Set<Observer>) set) {
            observer.observe(data);
        }
    }
}
