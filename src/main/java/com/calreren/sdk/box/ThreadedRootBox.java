package com.calreren.sdk.box;

import com.calreren.sdk.android.AppThreads;

/**
 * Variable registry built from the app's threads; adds nothing else.
 */
public final class ThreadedRootBox extends VariableRegistry {
    public ThreadedRootBox(AppThreads threads) {
        super(threads);
    }
}
