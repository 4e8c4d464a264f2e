package com.calreren.sdk.location.fences

import android.content.Intent
import androidx.core.app.JobIntentService

/**
 * The job (id 24) that JGOFenceTransitionsBroadcastReceiver hands each geofence transition intent
 * to. Reading the transitions out of the intent belongs to the fence monitor, which comes with
 * the location.fences classes and box; until then a work item is taken and ends here.
 */
class JGOFenceTransitionsJobIntentService : JobIntentService() {
    companion object {}

    override fun onHandleWork(intent: Intent) {}
}
