/*
 * Holds an ActivityInteractor together with the app Context, and reports whether the app's own
 * process currently ranks below the foreground. Both constructor arguments are null-checked, so
 * neither field is ever null.
 */
package com.calreren.sdk.android;

import android.app.ActivityManager;
import android.content.Context;

import com.calreren.sdk.infra.ActivityInteractor;
import com.calreren.sdk.ui.Preconditions2;

public final class ActivityBinding
{
    public final ActivityInteractor activityInteractor;
    public final Context appContext;
    
    public ActivityBinding(final ActivityInteractor activityInteractor, final Context context) {
        Preconditions2.checkNotNullParameter(activityInteractor, "activityInteractor");
        Preconditions2.checkNotNullParameter(context, "appContext");
        this.activityInteractor = activityInteractor;
        this.appContext = context;
    }

    /**
     * Whether the app's process is out of the foreground, as the system ranks it.
     */
    public final boolean getAppIsBackgrounded() {
        // getMyMemoryState fills this fresh record for the calling process. Any importance other
        // than IMPORTANCE_FOREGROUND, IMPORTANCE_VISIBLE included, counts as backgrounded.
        final ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
