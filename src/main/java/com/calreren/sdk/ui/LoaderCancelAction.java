/*
 * Cancels one of two kinds of registration, chosen by kind. 0 removes a loader entry from an
 * overlay queue, and any other value unsubscribes an observer from an observer set.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.util.Cancellable;
import com.calreren.sdk.util.ObserverSet;

public final class LoaderCancelAction implements Cancellable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                // owner and argument are cast to fit kind, so a mismatched pair throws
                // ClassCastException.
                OverlayQueue overlayQueue = (OverlayQueue) this.owner;
                LoaderEntry loader = (LoaderEntry) this.argument;
                Preconditions2.checkNotNullParameter(overlayQueue, "this$0");
                Preconditions2.checkNotNullParameter(loader, "$loader");
                // The removal and emitCurrent both run under the queue's lock, and finally
                // releases it even if either throws.
                CacheLock lock = overlayQueue.lock;
                lock.lock();

                try {
                    overlayQueue.queue.remove(loader);
                    overlayQueue.emitCurrent();
                    return;
                } finally {
                    lock.unlock();
                }
            default:
                ObserverSet observers = (ObserverSet) this.owner;
                Object observer = this.argument;
                ObserverSet.unsubscribe(observers, observer);
        }
    }

    public LoaderCancelAction(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
