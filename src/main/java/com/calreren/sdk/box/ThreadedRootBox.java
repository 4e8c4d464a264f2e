package com.calreren.sdk.box;

import com.calreren.sdk.android.AppThreads;

/**
 * Variable registry built from the app's threads, with the scope its listeners run in.
 */
public final class ThreadedRootBox extends VariableRegistry {
    /** HotspotSuggestionMonitor's listener runs here, a child of the registry's scope. */
    public final kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scope);

    public ThreadedRootBox(AppThreads threads) {
        super(threads);
    }
}
