/*
 * Receives geofence transition broadcasts and passes each intent unchanged to
 * JGOFenceTransitionsJobIntentService through JobIntentService's work queue, so the processing
 * happens in that service rather than in onReceive.
 */
package com.calreren.sdk.android;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.calreren.sdk.location.fences.JGOFenceTransitionsJobIntentService;
import com.calreren.sdk.ui.Preconditions2;

public final class JGOFenceTransitionsBroadcastReceiver extends BroadcastReceiver {
    public static final FenceTransitionsCompanion Companion = new FenceTransitionsCompanion();
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(intent, "intent");
        JGOFenceTransitionsJobIntentService.Companion.getClass();
        final ComponentName component = new ComponentName(context, JGOFenceTransitionsJobIntentService.class);
        // Hand the transition intent to the fence service as job 24
        synchronized (JobIntentService.f) {
            // All three calls run while holding the monitor of JobIntentService.f, so they cannot
            // interleave with other code that synchronizes on that object.
            final t0.x_2 enqueuer = JobIntentService.b(context, component, true, 24);
            enqueuer.b(24);
            enqueuer.a(intent);
        }
    }
}
