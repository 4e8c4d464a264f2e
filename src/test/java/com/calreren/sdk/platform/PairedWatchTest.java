/*
 * Checks how JGOAndroidWatchMonitor sets hasPairedWatch from the nodes reported by
 * Wearable.connectedNodes, which each test assigns as a finished or failed Task. A connected node
 * turns the flag on; an ApiException turns it off.
 */
package com.calreren.sdk.platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PairedWatchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final JGOLogger logger = new JGOLogger(null, null);
    private final TaskExecutor executor = new TaskExecutor(new AppThreads(), logger);

    @After
    public void unpair() {
        // Cancelling the executor's job stops work launched on it, and the empty node list keeps
        // one test's watch from reaching the next.
        executor.getJob().cancel(null);
        Wearable.connectedNodes = Tasks.forResult(Collections.emptyList());
    }

    @Test
    public void aConnectedNodeMeansAPairedWatch() throws InterruptedException {
        Node watch = new Node() {
            public String getId() {
                return "watch-1";
            }

            public String getDisplayName() {
                return "Watch";
            }
        };
        Wearable.connectedNodes = Tasks.forResult(List.of(watch));
        JGOAndroidWatchMonitor monitor = new JGOAndroidWatchMonitor(app, logger, executor);
        // The monitor updates the flag on its own, so the test polls up to 200 times every 10 ms,
        // two seconds in all, before asserting.
        for (int i = 0; i < 200 && !monitor.getHasPairedWatch(); i++) {
            Thread.sleep(10);
        }
        assertTrue(monitor.getHasPairedWatch());
    }

    @Test
    public void anApiErrorMeansNoPairedWatch() throws InterruptedException {
        // With the executor's job cancelled, the flag is changed by the direct watchPairedWatch
        // call below rather than by work on the executor.
        executor.getJob().cancel(null);
        JGOAndroidWatchMonitor monitor = new JGOAndroidWatchMonitor(app, logger, executor);
        // Starting from true means that reading false afterwards shows the failed lookup cleared
        // the flag.
        monitor.setHasPairedWatch(true);
        Wearable.connectedNodes = Tasks.forException(new ApiException(new Status(8)));
        // withTimeoutOrNull ends the watcher after 300 ms without throwing, so the test goes on
        // even if watchPairedWatch keeps running.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> TimeoutKt.withTimeoutOrNull(300L,
                (s, c2) -> JGOAndroidWatchMonitorKt.watchPairedWatch(monitor, app, logger, c2), c));
        assertFalse(monitor.getHasPairedWatch());
    }
}
