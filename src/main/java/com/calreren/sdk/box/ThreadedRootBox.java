package com.calreren.sdk.box;

import com.calreren.sdk.android.AppThreads;

/**
 * Variable registry built from the app's threads; adds nothing else.
 */
public final class ThreadedRootBox extends VariableRegistry {
    /** The scope the root box's listeners run in (HotspotSuggestionMonitor's), a child of the registry's scope. */
    public final kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scope);

    public ThreadedRootBox(AppThreads threads) {
        super(threads);
    }
}
