/*
 * Handles a dialog button click by branching on kind and casting target to the type that branch
 * expects, so a mismatched pair throws ClassCastException at click time. Kind 0 opens the system
 * app-details settings screen for the activity's own package. Kind 1 logs and resumes a pending
 * continuation with false. Every other value finishes the wrapped activity.
 */
package com.calreren.sdk.infra;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import dialogs.ActivityRef;
import kotlin.coroutines.Continuation;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Kind must match target: 0 needs an Activity, 1 an AndroidSystemSettings, and any other value
     * an ActivityRef.
     */
    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), (String) null)).addFlags(268468224));
                return;
            }
            case 1: {
                AndroidSystemSettings settings = (AndroidSystemSettings) target;
                JGOAndroidSystemSettings$promptForLocationSettings$2$2$1 message = JGOAndroidSystemSettings$promptForLocationSettings$2$2$1.INSTANCE;
                Logger.verbose(settings.logger, "JGOSystemSettings", message);
                Continuation continuation = settings.bluetoothContinuation;
                if (continuation != null) {
                    // A successful kotlin.Result is passed as its plain value
                    continuation.resumeWith(Boolean.FALSE);
                }
                // Cleared after resuming so a later click cannot resume the same continuation a
                // second time.
                settings.bluetoothContinuation = null;
                return;
            }
            default: {
                ActivityRef activityRef = (ActivityRef) target;
                int flags = ActivityRef.flags;
                activityRef.activity.finish();
                return;
            }
        }
    }
}
