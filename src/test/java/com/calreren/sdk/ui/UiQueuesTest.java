/*
 * Checks UI coroutine plumbing under Robolectric: DialogQueue holding a dialog until a renderer
 * arrives, OpenBoxTracker's open flag, and the dispatcher and parent job of each TaskExecutor
 * scope. Work sent to the main dispatcher runs only when the paused main looper is idled, so
 * runMainUntil pumps the looper while waiting. The coroutines run under the executor's job, which
 * the After method cancels.
 */
package com.calreren.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.ui.tasks.Scope;
import com.calreren.sdk.ui.tasks.TaskExecutor;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiQueuesTest {
    private final AppThreads threads = new AppThreads();
    private final TaskExecutor executor = new TaskExecutor(threads, new JGOLogger(null, null));

    @After
    public void stop() {
        executor.getJob().cancel(null);
    }

    /**
     * Each round idles the main looper and then sleeps 5 ms, for up to tries rounds or until done
     * is true; the sleep lets work on other threads move on between rounds.
     */
    private static void runMainUntil(java.util.function.BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void dialogQueueRendersOnceARendererIsAttached() throws InterruptedException {
        List<String> shown = new ArrayList<>();
        DialogRenderer renderer = new DialogRenderer() {
            public String toString() {
                return "renderer";
            }
        };
        DialogElement dialog = new DialogElement() {
            @Override
            public Object render(DialogRenderer with, Continuation<? super Object> continuation) {
                // Records the renderer and whether the call runs on the main looper; returning 2
                // completes the await call without suspending.
                shown.add(with + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere"));
                return 2;
            }
        };
        DialogQueue queue = new DialogQueue(executor);
        // Java cannot call a suspend function directly, so async runs await in a coroutine on the
        // executor's scope and gives a Deferred to check.
        Deferred<Object> result = BuildersKt.async(executor.getScope(), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> queue.await(dialog, continuation));

        // Exactly 20 rounds, about 100 ms: with no renderer yet, the dialog must not render and
        // the result must stay pending.
        runMainUntil(() -> false, 20);
        assertTrue(shown.isEmpty());
        assertFalse(result.isCompleted());

        // Completing job with a renderer releases the waiting dialog, which then renders on the
        // main thread.
        queue.job.complete(renderer);
        runMainUntil(result::isCompleted, 1000);
        assertEquals(List.of("renderer on main"), shown);
        assertEquals(2, result.getCompleted());
    }

    @Test
    public void openBoxesStayOpenUntilTheLastIsRemoved() {
        OpenBoxTracker tracker = new OpenBoxTracker();
        tracker.openBoxes.add("video");
        tracker.openBoxes.add("pager");
        tracker.hasOpenBoxes.j(Boolean.TRUE);

        // Removing one of two boxes leaves the flag TRUE; only removing the last one turns it
        // FALSE.
        tracker.removeBox("video");
        assertEquals(Boolean.TRUE, tracker.hasOpenBoxes.getValue());
        tracker.removeBox("pager");
        assertEquals(Boolean.FALSE, tracker.hasOpenBoxes.getValue());
    }

    @Test
    public void eachScopeRunsOnItsDispatcherUnderTheExecutorsJob() throws InterruptedException {
        Map<Scope, Object> dispatchers = new EnumMap<>(Scope.class);
        Map<Scope, Job> jobs = new EnumMap<>(Scope.class);
        Map<Scope, Job> parents = new EnumMap<>(Scope.class);
        for (Scope scope : Scope.values()) {
            // Each launch records its dispatcher and its parent job from inside the coroutine.
            jobs.put(scope, executor.launch(scope, EmptyCoroutineContext.INSTANCE, (launched, continuation) -> {
                // Coroutines on different dispatchers may write the maps at the same time, and
                // EnumMap is not synchronized.
                synchronized (dispatchers) {
                    dispatchers.put(scope, launched.getCoroutineContext().get(ContinuationInterceptor.Key));
                    parents.put(scope, launched.getCoroutineContext().get(Job.Key).getParent());
                }
                return Unit.INSTANCE;
            }));
        }
        // FOREGROUND runs on the main dispatcher, so its job can finish only while the main looper
        // is pumped.
        runMainUntil(() -> jobs.values().stream().allMatch(Job::isCompleted), 1000);

        assertSame(Dispatchers.getDefault(), dispatchers.get(Scope.BACKGROUND));
        assertSame(threads.mainDispatcher, dispatchers.get(Scope.FOREGROUND));
        assertSame(Dispatchers.getIO(), dispatchers.get(Scope.IO));
        for (Scope scope : Scope.values()) {
            // Every scope's job is a child of the executor's job, so cancelling that job in stop
            // cancels the work of every scope.
            assertSame(executor.getJob(), parents.get(scope));
        }
    }
}
