/*
 * Turns activity results into suspending calls and listener events. The constructor registers an
 * ActivityTracker for this interactor with the application's lifecycle callbacks.
 * awaitActivityResult stores a continuation in pendingContinuation, marks the locator's interactor
 * as awaiting, and runs the caller's launch function on mainActivity. onActivityResult later
 * resumes that continuation in the foreground scope and publishes an ActivityResultEvent to
 * firstResultListeners.
 */
package com.calreren.sdk.infra;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.calreren.sdk.android.AppThreads;
import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.android.ui.ActivityResultEvent;
import com.calreren.sdk.android.ui.JGOMainActivity;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.tasks.Scope;
import com.calreren.sdk.ui.tasks.TaskExecutor;
import com.calreren.sdk.util.ObservableSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ActivityInteractor implements PlatformActivityInteractor {
    public static final ActivityInteractorCompanion Companion = new ActivityInteractorCompanion();

    public final JGOLogger logger;
    public final ObservableSubject firstResultListeners;
    public final ObservableSubject secondResultListeners;
    public final ObservableSubject thirdResultListeners;
    /** Told each new main activity the presenter registers. */
    public final ObservableSubject activityObservers = new ObservableSubject();
    public final CacheLock activityLock;
    public Activity activity;
    public JGOMainActivity mainActivity;
    public kotlinx.coroutines.CancellableContinuation pendingContinuation;
    public boolean awaitingActivityResult;

    public ActivityInteractor(Application app, JGOLogger logger, AppThreads thread) {
        Preconditions2.checkNotNullParameter(app, "app");
        this.logger = logger;
        this.firstResultListeners = new ObservableSubject();
        this.secondResultListeners = new ObservableSubject();
        this.thirdResultListeners = new ObservableSubject();
        app.registerActivityLifecycleCallbacks(new ActivityTracker(this));
        this.activityLock = new CacheLock();
    }

    /**
     * Suspends until onActivityResult delivers a result. With no main activity nothing is
     * launched, and a result with code 0 and a null Intent is returned at once.
     */
    public final Object awaitActivityResult(Function1 launch, Continuation continuationd) {
        JGOMainActivity mainActivity = this.mainActivity;
        if (mainActivity == null) {
            return new ActivityResult(0, (Intent) null);
        }
        else {

            kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl(com.ibm.icu.impl.v0_2.R(continuationd), 1);
            continuation.initCancellability();

            this.logger.debug("JGOActivityResultHelper", null, () -> "awaiting an activity result");
            // The continuation is stored before launch runs, so a result that comes back through
            // onActivityResult finds it to resume.
            this.pendingContinuation = continuation;
            SdkBootstrap.Companion.getClass();
            // The flag is set on the interactor held by the service locator's state and cleared
            // again in onActivityResult's foreground task.
            ServiceLocator.getState().activityInteractor.awaitingActivityResult = true;
            launch.invoke(mainActivity);

            Object object = continuation.getResult();

            return object;
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResult activityResult = new ActivityResult(resultCode, data);
        this.logger.debug("JGOActivityResultHelper", null, () -> "activity result " + activityResult);
        SdkBootstrap.Companion.getClass();
        TaskExecutor executor = ServiceLocator.getState().taskExecutor;
        executor.getClass();
        // The awaiting call gets the result on the main thread, once.
        executor.launch(Scope.FOREGROUND, EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            kotlinx.coroutines.CancellableContinuation pending = this.pendingContinuation;
            // The field is cleared before resuming, so a second result finds null and resumes
            // nothing; the same step resets awaitingActivityResult.
            this.pendingContinuation = null;
            this.awaitingActivityResult = false;
            if (pending != null) {
                pending.resumeWith(activityResult);
            }
            return Unit.INSTANCE;
        });

        // Listeners hear of every result, whether or not a call was waiting. This publish runs on
        // the calling thread, not inside the foreground task.
        ActivityResultEvent event = new ActivityResultEvent(requestCode, resultCode, data);
        event.toString();
        this.firstResultListeners.publish(event);
    }
}
