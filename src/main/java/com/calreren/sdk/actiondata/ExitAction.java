/*
 * Leaves the app by launching the home screen through the interactor's activity and then finishing
 * that activity.
 */
package com.calreren.sdk.actiondata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calreren.sdk.infra.ActivityInteractor;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ExitAction implements Action {
    public ExitAction() {
        
    }

    @Override
    public final Object perform(ActionContext context, Continuation continuation) {
        ActivityInteractor interactor = (ActivityInteractor) context.appDelegate;
        // Send the user to the home screen, then close the current activity.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context launcher = interactor.activity;
        // Both steps depend on interactor.activity. When it is null, neither the launch nor the
        // finish happens, and the action still completes normally.
        if (launcher != null) {
            launcher.startActivity(intent);
        }
        Activity activity = interactor.activity;
        if (activity != null) {
            activity.finish();
        }
        // Completes without suspending, so the continuation is never used and the caller gets Unit
        // at once.
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "EXIT";
    }
}
