/*
 * Schedules background image requests for a queue of URLs, starting at most two at a time, and
 * follows the content lifecycle. enqueue appends a URL to pendingUrls and calls processQueue,
 * which takes URLs from the front and passes each one to sendRequestIfNeeded. That method skips
 * URLs already in imageCache; for any other URL it records the URL in inFlightUrls and runs a
 * request task on the executor. The paused flag is set by the stop and clear callbacks and cleared
 * on resume, and it is checked before each URL is taken. pendingUrls and inFlightUrls each have
 * their own CacheLock.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.assets.JGOAndroidImageLoader;
import com.calreren.sdk.box.DimensionCache;
import com.calreren.sdk.box.UrlBuilder;
import com.calreren.sdk.infra.ContentLifecycleListener;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.LifecycleEvents;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.CoroutineUtils;
import com.calreren.sdk.util.WorkerThreads;

import java.util.ArrayList;

public final class BackgroundImageDownloader extends ContentLifecycleListener {
    public static final ActionParams Companion = new ActionParams();
    public final JGOAndroidImageLoader assetLoader;
    public final DimensionCache imageCache;
    public final UrlBuilder urlBuilder;
    public final NetworkConfig networkConfig;
    public final TaskExecutor executor;

    /**
     * First-in, first-out list of URLs waiting for a request; every read and change in this class
     * happens while pendingLock is held.
     */
    public final ArrayList pendingUrls;
    public final CacheLock pendingLock;

    /**
     * URLs whose request task has been started; processQueue starts no new request once this holds
     * two entries.
     */
    public final ArrayList inFlightUrls;
    public final CacheLock inFlightLock;

    /**
     * Set by onAllViewsStopped and onClearAppData and cleared by onContentResumed; while it is
     * true, processQueue starts nothing.
     */
    public boolean paused;

    public BackgroundImageDownloader(
            JGOLogger logger,
            LifecycleEvents lifecycleEvents,
            JGOAndroidImageLoader assetLoader,
            DimensionCache imageCache,
            UrlBuilder urlFactory,
            NetworkConfig networkConfig,
            WorkerThreads threads,
            TaskExecutor executor) {
        super();
        Preconditions2.checkNotNullParameter(logger, "logger");
        Preconditions2.checkNotNullParameter(lifecycleEvents, "lifecycleEvents");
        Preconditions2.checkNotNullParameter(urlFactory, "urlFactory");
        Preconditions2.checkNotNullParameter(threads, "threads");
        Preconditions2.checkNotNullParameter(executor, "executor");
        this.assetLoader = assetLoader;
        this.imageCache = imageCache;
        this.urlBuilder = urlFactory;
        this.networkConfig = networkConfig;
        this.executor = executor;

        this.pendingUrls = new ArrayList();
        this.pendingLock = new CacheLock();

        this.inFlightUrls = new ArrayList();
        this.inFlightLock = new CacheLock();

        // Registration comes last, after every field is set, so a lifecycle callback never sees a
        // half-built object.
        lifecycleEvents.registerLifecycle(this);
    }

    /** Adds the URL to the end of pendingUrls and starts a pass. */
    public final void enqueue(String url) {
        this.pendingLock.lock();
        try {
            this.pendingUrls.add(url);
        } finally {
            this.pendingLock.unlock();
        }
        processQueue();
    }

    public final void processQueue() {
        if (this.paused) return;
        // Starts at most two requests per pass, and only while fewer than two are in flight.
        for (int i = 0; i < 2 && this.inFlightUrls.size() < 2; i++) {
            // The flag is checked again before each URL is taken, not only on entry.
            if (this.paused) return;

            String url;
            {
                this.pendingLock.lock();
                try {
                    // Removing index 0 keeps first-in, first-out order; an empty list gives null,
                    // which ends the pass below.
                    if (this.pendingUrls.size() > 0) {
                        url = (String) this.pendingUrls.remove(0);
                    } else {
                        url = null;
                    }
                } finally {
                    this.pendingLock.unlock();
                }
            }

            if (url == null) {
                return;
            }

            // Example: with pending [a, b, c] and nothing in flight, a and b are sent,
            // inFlightUrls reaches two and c stays pending. If a is already cached,
            // sendRequestIfNeeded runs a nested pass that sends b and c, and this loop then stops
            // because two are in flight.
            sendRequestIfNeeded(url);
        }
    }

    public final void sendRequestIfNeeded(String url) {
        // A cached URL needs no request and never enters inFlightUrls, so a new pass is started to
        // move on to the next pending URL.
        if (imageCache.contains(url)) {
            processQueue();
            return;
        }
        {
            this.inFlightLock.lock();
            try {
                // The URL is recorded before the task is handed off, so the next round of
                // processQueue counts it.
                this.inFlightUrls.add(url);
            } finally {
                this.inFlightLock.unlock();
            }
        }
        // The task receives both the encoded URL and the original one.
        String encodedUrl = urlBuilder.encodeUrl(url);

        JGOBackgroundImageDownloader$sendRequestIfNeeded$2 request =
                new JGOBackgroundImageDownloader$sendRequestIfNeeded$2(this, encodedUrl, url, null);
        TaskExecutor.execute(this.executor, request);
    }

    @Override
    public final void onAllViewsStopped() {
        // Pending URLs are kept, so a later onContentResumed picks them up again.
        this.paused = true;
    }

    @Override
    public final void onClearAppData() {
        this.paused = true;
        this.pendingLock.lock();
        try {
            // Unlike a stop, clearing app data drops every queued URL; inFlightUrls is left as it
            // is.
            this.pendingUrls.clear();
        } finally {
            this.pendingLock.unlock();
        }
    }

    @Override
    public final void onContentResumed() {
        // Clears the flag and starts a pass so that any pending URLs are picked up.
        this.paused = false;
        processQueue();
    }
}
