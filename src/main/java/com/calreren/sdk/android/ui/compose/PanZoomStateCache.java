/*
 * Caches up to 16 Jobs for a PanZoomState, keyed by PanZoomKey. A lookup miss makes create launch
 * a job in the owner's coroutineScope and store the returned Job. When an entry is evicted or
 * replaced, entryRemoved drops the key from owner.tiles and cancels the old job, except for the
 * key (0, 0, 1).
 */
package com.calreren.sdk.android.ui.compose;

import android.util.LruCache;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class PanZoomStateCache extends LruCache {
    public final PanZoomState owner;

    public PanZoomStateCache(PanZoomState panZoomState) {
        // maxSize 16 counts entries, because sizeOf is not overridden, so the seventeenth distinct
        // key evicts the least recently used one.
        super(16);
        this.owner = panZoomState;
    }

    @Override
    public final Object create(Object key) {
        PanZoomKey panZoomKey = (PanZoomKey) key;
        Preconditions2.checkNotNullParameter(panZoomKey, "key");
        PanZoomState owner = this.owner;
        // Returning the Job means a get on a missing key starts the work at once and hands back
        // the running job.
        return CoroutineUtils.launch(owner.coroutineScope, null, null, new PanZoomState$cache$1$create$1(owner, panZoomKey, null), 3);
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        PanZoomKey panZoomKey = (PanZoomKey) key;
        kotlinx.coroutines.Job oldJob = (kotlinx.coroutines.Job) oldValue;
        kotlinx.coroutines.Job newJob = (kotlinx.coroutines.Job) newValue;
        Preconditions2.checkNotNullParameter(panZoomKey, "key");
        // The (0, 0, 1) key is left alone; any other removed entry is dropped and its job cancelled
        if (panZoomKey.x != 0 || panZoomKey.y != 0 || panZoomKey.scale != 1) {
            this.owner.tiles.remove(panZoomKey);
            if (oldJob != null) {
                // For example, evicting key (2, 3, 2) removes its tile and cancels its job, while
                // removing (0, 0, 1) leaves both in place.
                oldJob.cancel(new CancellationException("LruCache.entryRemoved()"));
            }
        }
    }
}
