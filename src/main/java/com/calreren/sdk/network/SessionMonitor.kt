package com.calreren.sdk.network

import com.calreren.sdk.infra.LifecycleEvents

/**
 * A session that a monitor watches; it is marked inactive when every view stops, when the app's
 * data is cleared and when the content resumes (TaskLifecycleListener, tag 2).
 */
class SessionMonitor(lifecycleEvents: LifecycleEvents) {
    class Session {
        @Volatile
        @JvmField
        var active = false
    }

    @JvmField val session = Session()

    init {
        lifecycleEvents.addLifecycleListener(TaskLifecycleListener(this, 2))
    }
}
