/*
 * Decides, after the app returns, whether it was away longer than the stored return timeout. It
 * reads the background timestamp and the timeout from the app's persistent store and clears the
 * timestamp. When the limit was passed, it stores a reset flag and dispatches a reset task.
 * settings must be an AppPersistentStore, because it is cast to one.
 */
package com.calreren.sdk.infra;

import android.os.SystemClock;

import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.BooleanValue;
import com.calreren.sdk.persistent.JGOSettingKey;
import com.calreren.sdk.persistent.PersistentStore;
import com.calreren.sdk.ui.Preconditions2;

public final class ReturnTimeoutGuard {
    public static final ReturnTimeoutGuardCompanion Companion;

    public final PersistentStore settings;
    public final ActionHost sceneStack;
    public final ActionDispatcher dispatcher;
    public final JGOTimeSource timeSource;

    public ReturnTimeoutGuard(
            PersistentStore settings,
            ActionHost sceneStack,
            ActionDispatcher dispatcher,
            JGOTimeSource timeSource) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        Preconditions2.checkNotNullParameter(sceneStack, "sceneStack");
        Preconditions2.checkNotNullParameter(timeSource, "timeSource");
        this.settings = settings;
        this.sceneStack = sceneStack;
        this.dispatcher = dispatcher;
        this.timeSource = timeSource;
    }

    /**
     * The stored timestamp is cleared on every call, so each background period can trigger at most
     * one reset and a second call returns false.
     */
    public final boolean checkAndResetReturnTimeout() {
        boolean result = false;
        AppPersistentStore persistentStore = (AppPersistentStore) settings;
        // ensureLoaded is called before each stored field is read, so the values come from storage
        // rather than defaults.
        persistentStore.ensureLoaded();
        long backgroundedAt = persistentStore.backgroundedAt;
        persistentStore.ensureLoaded();

        int timeout = persistentStore.returnTimeout;
        persistentStore.backgroundedAt = 0L;
        // A zero timestamp means no background time was recorded, and a zero timeout means the
        // check is off.
        if (backgroundedAt > 0L && timeout > 0) {
            timeSource.getClass();
            // backgroundedAt must come from the same boot-time millisecond clock. For example,
            // 10000 ms and then 75000 ms give 65.0 s, which passes a 60 s timeout.
            double elapsed = (SystemClock.elapsedRealtime() - backgroundedAt) / 1000.0;
            if (elapsed > timeout) {
                // The stored setting and the in-memory flag are updated together while holding the
                // store's lock.
                synchronized (persistentStore) {
                    AppPersistentStore.writeSetting(
                            persistentStore.storage(),
                            JGOSettingKey.RETURN_TIMEOUT_RESET_WEBVIEW_ID,
                            new BooleanValue(true));
                    persistentStore.resetWebViewPending = true;
                }

                // dispatcher is not checked in the constructor, yet it is needed here whenever the
                // timeout has passed.
                dispatcher.dispatch(new ReturnTimeoutResetTask(this));
                result = true;
            }
        }

        return result;
    }

    /** Whether the app stayed away past the return timeout; a reset is dispatched when it has. */
    public final boolean hasExpired() {
        // This call has the same side effects as checkAndResetReturnTimeout, including clearing
        // the timestamp.
        return checkAndResetReturnTimeout();
    }

    static {
        Companion = new ReturnTimeoutGuardCompanion();
    }
}
