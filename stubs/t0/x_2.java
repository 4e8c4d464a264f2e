// Stand-in for androidx.core.app.JobIntentService's WorkEnqueuer (AndroidX, Google Maven) under
// its R8 name: enqueues work for a service as a JobWorkItem of the service's job.
package t0;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class x_2 {
    private final ComponentName component;
    private final JobInfo jobInfo;
    private final JobScheduler jobs;
    private final int jobId;

    public x_2(Context context, ComponentName component, int jobId) {
        this.component = component;
        this.jobId = jobId;
        this.jobInfo = new JobInfo.Builder(jobId, component).setOverrideDeadline(0).build();
        this.jobs = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /** ensureJobId: a service keeps the job id it was first given. */
    public void b(int id) {
        if (id != jobId) {
            throw new IllegalArgumentException("Given job ID " + id + " is different than previous " + jobId);
        }
    }

    /** enqueueWork. */
    public void a(Intent work) {
        jobs.enqueue(jobInfo, new JobWorkItem(work));
    }
}
