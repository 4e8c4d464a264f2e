/*
 * Forwards content lifecycle callbacks to one of four components chosen by tag. On a stop, the
 * event source monitor and the scene prefetch queue each pass their scope's context and a
 * cancellation exception to e0_2.F, while the fences downloader and the session only have a flag
 * set to false. Clearing app data does the same for the fences downloader, the session and the
 * scene queue, and also empties the scene queue under its lock. Resuming launches an observation
 * task for each event source key and sets the session flag to false.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.infra.ContentLifecycleListener;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;

/**
 * One listener serving four targets chosen by tag: 0 EventSourceMonitor, 1 FencesDownloader, 2
 * SessionMonitor, and 3 or any other value ScenePrefetchQueue. target must match its tag's type,
 * or the casts throw.
 */
public final class TaskLifecycleListener extends ContentLifecycleListener {
    public final int tag;
    public final Object target;

    public TaskLifecycleListener(Object target, int i) {
        super();

        this.tag = i;
        this.target = target;
    }

    @Override
    public final void onAllViewsStopped() {
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The observers map is not touched here, which is what lets onContentResumed find
                // the keys to restart.
                kotlinx.coroutines.e0_2.F(((EventSourceMonitor) obj).scope.getCoroutineContext(),
                        new JGOEventSourceMonitor$TemporaryCancellationException("View stopped"));
                return;
            case 1:
                ((FencesDownloader) obj).isFetching = false;
                return;
            case 2:
                ((SessionMonitor) obj).session.active = false;
                return;
            default:
                ScenePrefetchQueue downloadQueue = (ScenePrefetchQueue) obj;
                // getClass() dereferences downloadQueue, so a null target fails here with a
                // NullPointerException.
                downloadQueue.getClass();
                CancellationException cancellationException = new CancellationException("JGOSceneDownloadQueue.stopFetchingScenes() was called");
                kotlinx.coroutines.e0_2.F(downloadQueue.scope.getCoroutineContext(), cancellationException);
                return;
        }
    }

    @Override
    public final void onClearAppData() {
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 0:
            // Tag 0 and any tag above 3 ignore a data clear.
            default:
                return;
            case 1:
                FencesDownloader fencesDownloader = (FencesDownloader) obj;
                fencesDownloader.getClass();
                CancellationException cancellationException = new CancellationException("JGOFencesDownloader.cancelRequests()");
                kotlinx.coroutines.e0_2.F(fencesDownloader.scope.getCoroutineContext(), cancellationException);
                fencesDownloader.isFetching = false;
                return;
            case 2:
                ((SessionMonitor) obj).session.active = false;
                return;
            case 3:
                ScenePrefetchQueue downloadQueue = (ScenePrefetchQueue) obj;
                downloadQueue.getClass();
                CancellationException cancellationException2 = new CancellationException("JGOSceneDownloadQueue.stopFetchingScenes() was called");
                kotlinx.coroutines.e0_2.F(downloadQueue.scope.getCoroutineContext(), cancellationException2);
                // Both queue and enqueued are cleared within one hold of the lock, so no other
                // holder of that lock sees one emptied without the other.
                SceneQueueState queueState = downloadQueue.state;
                queueState.lock.lock();
                try {
                    queueState.queue.clear();
                    queueState.enqueued.clear();
                    return;
                } finally {
                    queueState.lock.unlock();
                }
        }
    }

    @Override
    public final void onContentResumed() {
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 0:
                EventSourceMonitor monitor = (EventSourceMonitor) obj;
                monitor.lock.lock();
                Set keys;
                try {
                    // The lock is held only while copying the key set; the restarts below run
                    // outside it.
                    keys = new HashSet<>(monitor.observers.keySet());
                } finally {
                    monitor.lock.unlock();
                }
                // Each key gets a debug log line and its own startObservingIfNeeded task, launched
                // by monitor.executor in monitor.scope.
                for (String str : (Set<String>) keys) {
                    JGOEventSourceMonitor$1$onContentResumed$1 message = new JGOEventSourceMonitor$1$onContentResumed$1(str);
                    monitor.logger.debug("JGOEventSourceMonitor", null, message);
                    monitor.executor.launch(monitor.scope, new JGOEventSourceMonitor$startObservingIfNeeded$1(monitor, str, null));
                }
                return;
            case 1:
                // The fences downloader does nothing on resume; break and return end the same way
                // here.
                break;
            case 2:
                ((SessionMonitor) obj).session.active = false;
                return;
            default:
                return;
        }
    }

    /**
     * No tag reacts when a view starts.
     */
    @Override
    public final void onViewStarted() {
    }
}
