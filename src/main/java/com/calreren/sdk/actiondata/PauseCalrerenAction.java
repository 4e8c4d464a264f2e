/*
 * Finishes the interactor's activity when there is one, then publishes a "jgo_pause" event to the
 * sdkEvents listeners.
 */
package com.calreren.sdk.actiondata;

import android.app.Activity;

import com.calreren.sdk.JGOSDKEvent;
import com.calreren.sdk.infra.ActivityInteractor;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PauseCalrerenAction implements Action {
    public PauseCalrerenAction() {
        
    }

    @Override
    public final Object perform(ActionContext context, Continuation continuation) {
        ActivityInteractor appDelegate = (ActivityInteractor) context.appDelegate;
        Activity activity = appDelegate.activity;
        if (activity != null) {
            activity.finish();
        }
        // Published even when no activity was present, so listeners hear about the pause either
        // way. The event carries null as its second argument.
        context.sdkEvents.listeners.publish(new JGOSDKEvent("jgo_pause", null));
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "PAUSE_CALREREN";
    }
}
