/*
 * Keeps a shared ActivityInteractor pointed at the most recently created activity, using Android's
 * application-wide lifecycle callbacks. Creation writes the activity into tracker.activity and
 * destruction may clear it, while the other callbacks only run the parameter checks.
 */
package com.calreren.sdk.infra;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calreren.sdk.ui.Preconditions2;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final ActivityInteractor tracker;

    public ActivityTracker(ActivityInteractor tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Preconditions2.checkNotNullParameter(activity, "activity");
        // Each newly created activity replaces the previous reference, so with two activities
        // alive the field holds the later one.
        this.tracker.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, "activity");
        ActivityInteractor tracker = this.tracker;
        // The identity comparison keeps a newer activity's reference when an older one is
        // destroyed afterwards; only destroying the stored instance resets it to null.
        if(activity == tracker.activity) {
            tracker.activity = null;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        Preconditions2.checkNotNullParameter(activity, "activity");
        Preconditions2.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Preconditions2.checkNotNullParameter(activity, "activity");
    }
}
