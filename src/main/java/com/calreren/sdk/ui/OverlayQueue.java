/*
 * Tracks pending loading messages and publishes which one the overlay should show. show and
 * dismiss each take the lock, change the entries and then call emitCurrent. emitCurrent joins the
 * queue with the optional current entry and emits the message of the last entry, or NoOverlay when
 * there are none.
 */
package com.calreren.sdk.ui;

import java.util.ArrayList;
import java.util.Collection;

import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.util.WorkerThreads;

import kotlin.collections.EmptyList;

public final class OverlayQueue {
    public static final OverlayQueueCompanion Companion = new OverlayQueueCompanion();
    /**
     * When non-null, this entry is appended after every queued entry, so its message wins over
     * theirs.
     */
    public LoaderEntry current;
    public final ArrayList queue;
    public final CacheLock lock;
    /**
     * Holds the latest OverlayState and starts as NoOverlay.
     */
    public final kotlinx.coroutines.flow.v0_2 state;

    public OverlayQueue(WorkerThreads threads) {
        Preconditions2.checkNotNullParameter(threads, "threads");
        queue = new ArrayList<>();
        lock = new CacheLock();
        state = kotlinx.coroutines.flow.j_2.c(NoOverlay.INSTANCE);
    }

    public final LoaderCancelAction show(String msg) {
        Preconditions2.checkNotNullParameter(msg, "msg");
        LoaderEntry entry = new LoaderEntry(msg);
        CacheLock lock = this.lock;
        lock.lock();
        try {
            queue.add(entry);
            emitCurrent();
        } finally {
            lock.unlock();
        }
        return new LoaderCancelAction(0, this, entry);
    }

    public final void dismiss() {
        CacheLock lock = this.lock;
        lock.lock();
        try {
            current = null;
            emitCurrent();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes no lock itself, and show and dismiss call it while holding lock. Example: queue [A, B]
     * with current C emits C, with current null emits B, and with both empty emits NoOverlay.
     */
    public final void emitCurrent() {
        LoaderEntry current = this.current;
        Collection collection = (Collection) (current != null ? kotlin.collections.CollectionsKt.listOf(current) : EmptyList.INSTANCE);
        // plus returns a new list, so the queue itself is not changed here.
        ArrayList list = (ArrayList) kotlin.collections.CollectionsKt.plus(queue, collection);
        // The most recently added entry decides which message is shown
        OverlayState overlay = list.isEmpty() ? NoOverlay.INSTANCE : new OverlayMessage(((LoaderEntry) kotlin.collections.CollectionsKt.last(list)).message);
        state.j(overlay);
    }
}
