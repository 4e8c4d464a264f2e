// Stand-in for androidx.core.app.JobIntentService (AndroidX, Google Maven): a service whose work
// items are enqueued through the platform JobScheduler (API 26+) under one job id per service.
package androidx.core.app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

public abstract class JobIntentService extends Service {
    /** The lock that enqueueing holds (sLock). */
    public static final Object f = new Object();
    static final HashMap<ComponentName, t0.x_2> enqueuers = new HashMap<>();

    /** getWorkEnqueuer: one enqueuer per service component. */
    public static t0.x_2 b(Context context, ComponentName component, boolean hasJobId, int jobId) {
        if (!hasJobId) {
            throw new IllegalArgumentException("Can't be here without a job id");
        }
        t0.x_2 enqueuer = enqueuers.get(component);
        if (enqueuer == null) {
            enqueuer = new t0.x_2(context, component, jobId);
            enqueuers.put(component, enqueuer);
        }
        return enqueuer;
    }

    protected abstract void onHandleWork(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
