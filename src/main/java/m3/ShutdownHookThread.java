package m3;

import com.calreren.sdk.android.AppThreads;

/** The JVM shutdown hook of AppThreads (kind 1): marks that shutdown was requested. */
public final class ShutdownHookThread extends Thread {
    private final AppThreads threads;
    private final int kind;

    public ShutdownHookThread(AppThreads threads, int kind) {
        this.threads = threads;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            threads.shutdownRequested = true;
        }
    }
}
