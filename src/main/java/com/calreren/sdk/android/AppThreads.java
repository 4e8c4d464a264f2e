/*
 * Sets up one coroutine dispatcher for IO work and one for main-thread work, after registering
 * with the runtime a ShutdownHookThread that is given this instance.
 */
package com.calreren.sdk.android;

import com.calreren.sdk.util.WorkerThreads;

import m3.ShutdownHookThread;

public final class AppThreads implements WorkerThreads
{
    public boolean shutdownRequested;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final kotlinx.coroutines.android.d_2 mainDispatcher;
    
    public AppThreads() {
        Runtime.getRuntime().addShutdownHook(new ShutdownHookThread(this, 1));
        this.ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        this.mainDispatcher = ((kotlinx.coroutines.android.d_2)kotlinx.coroutines.internal.p_2.a).f;
    }
}
