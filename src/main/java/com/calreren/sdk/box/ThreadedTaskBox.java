/*
 * A VariableRegistry built on the given AppThreads, adding nothing of its own.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.android.AppThreads;

public final class ThreadedTaskBox extends VariableRegistry {
    public ThreadedTaskBox(AppThreads threads) {
        super(threads);
    }
}
