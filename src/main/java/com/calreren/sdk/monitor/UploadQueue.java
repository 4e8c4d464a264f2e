/*
 * Queues variables for upload in two stages. enqueue adds a holder to the pending list unless a
 * holder with the same variable name is already pending or in flight. takeBatch moves up to
 * batchSize holders from the head of pending into the in-flight set, and acknowledge drops a
 * finished batch from that set. Each of these steps runs under the lock and ends with flush, which
 * writes the names of all in-flight holders, then all pending ones, to the sender variable, so
 * after every step that variable mirrors the queue.
 */
package com.calreren.sdk.monitor;

import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.WorkerThreads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Schedules variable uploads.  Pending uploads are handed out in batches and tracked as in flight
 * until acknowledged; a variable is only queued once at a time.
 */
public final class UploadQueue {
    public static final BleServiceProviderImpl Companion = new BleServiceProviderImpl();

    public final JGOVariable sender;
    /**
     * Upper bound on the number of holders handed out per takeBatch call; it starts at 64 and is a
     * public mutable field.
     */
    public int batchSize;
    public final ArrayList<VariableHolder> pending;
    public final CacheLock lock;
    /**
     * Insertion-ordered, so flush lists in-flight names in the order their batches were taken.
     */
    public final LinkedHashSet<VariableHolder> inFlight;

    public UploadQueue(WorkerThreads threads, JGOVariable sender) {
        Preconditions2.checkNotNullParameter(threads, "threads");
        this.sender = sender;
        this.batchSize = 64;
        this.pending = new ArrayList<>();
        this.lock = new CacheLock();
        this.inFlight = new LinkedHashSet<>();
    }

    public final boolean enqueue(VariableHolder varHolder) {
        Preconditions2.checkNotNullParameter(varHolder, "varHolder");
        lock.lock();
        try {
            ArrayList<VariableHolder> pending = this.pending;
            // Duplicates are detected by variable name, not by holder identity, so a second holder
            // for the same name is refused even if its value differs.
            if (!(pending instanceof Collection) || !pending.isEmpty()) {
                for (VariableHolder it : pending) {
                    if (Preconditions2.areEqual(
                            it.variable.name,
                            varHolder.variable.name)) {
                        return false;
                    }
                }
            }
            JGOVariable key = varHolder.variable;
            LinkedHashSet<VariableHolder> linkedHashSet = this.inFlight;
            if (!(linkedHashSet instanceof Collection) || !linkedHashSet.isEmpty()) {
                for (VariableHolder it : linkedHashSet) {
                    if (Preconditions2.areEqual(it.variable.name, key.name)) {
                        return false;
                    }
                }
            }
            this.pending.add(varHolder);
            flush();
            return true;
        } finally {
            lock.unlock();
        }
    }

    public final void acknowledge(List batch) {
        Preconditions2.checkNotNullParameter(batch, "batch");
        lock.lock();
        try {
            // Removal here relies on holder equality, whereas enqueue matched by name; holders not
            // in the set are ignored.
            inFlight.removeAll((Collection) batch);
            flush();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes no lock itself; the three callers above already hold the lock when they call it.
     */
    public final void flush() {
        List<VariableHolder> pendingValues = CollectionsKt.plus(inFlight, pending);
        List<String> keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pendingValues, 10));
        for (VariableHolder it : pendingValues) {
            keys.add(it.variable.name);
        }
        sender.setValue(keys, true, true);
    }

    /** Returns a batch of variable uploads, removing them from the queue. */
    public final List takeBatch() {
        lock.lock();
        try {
            // Example: with batchSize 64 and 100 pending, 64 holders move to in flight and 36
            // stay. With nothing pending, an empty batch is returned and flush still runs.
            int count = Math.min(this.batchSize, pending.size());
            List batch = CollectionsKt.take(this.pending, count);
            this.inFlight.addAll((Collection) batch);
            // Removing index 0 count times drops exactly the holders just copied by take, and the
            // rest keep their order.
            for (int i = 0; i < count; i++) {
                this.pending.remove(0);
            }
            flush();
            return batch;
        } finally {
            lock.unlock();
        }
    }
}
