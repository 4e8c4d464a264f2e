package com.calreren.sdk.platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calreren.sdk.infra.JGOLogger;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.test.TestCoroutineScheduler;
import kotlinx.coroutines.test.TestScope;
import kotlinx.coroutines.test.TestScopeKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchMonitorTest {
    private final TestScope scope = TestScopeKt.TestScope(EmptyCoroutineContext.INSTANCE);

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
        Wearable.connectedNodes = List.of();
        Wearable.connectionError = null;
    }

    @Test
    public void pairedWatchFollowsConnectedNodesOncePerMinute() {
        Wearable.connectedNodes = List.of(new Node() {});
        JGOAndroidWatchMonitor monitor =
                new JGOAndroidWatchMonitor(RuntimeEnvironment.getApplication(), new JGOLogger(null, null), scope);
        TestCoroutineScheduler clock = scope.getTestScheduler();
        clock.runCurrent();
        assertTrue(monitor.getHasPairedWatch());

        // a failing Wearable API means no watch, and the loop goes on once a minute
        Wearable.connectionError = new ApiException(CommonStatusCodes.API_NOT_CONNECTED);
        clock.advanceTimeBy(59_000);
        clock.runCurrent();
        assertTrue(monitor.getHasPairedWatch());
        clock.advanceTimeBy(1_000);
        clock.runCurrent();
        assertFalse(monitor.getHasPairedWatch());
        Wearable.connectionError = null;
        clock.advanceTimeBy(60_000);
        clock.runCurrent();
        assertTrue(monitor.getHasPairedWatch());

        Wearable.connectedNodes = List.of();
        clock.advanceTimeBy(60_000);
        clock.runCurrent();
        assertFalse(monitor.getHasPairedWatch());
    }
}
