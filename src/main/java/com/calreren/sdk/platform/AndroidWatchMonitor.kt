package com.calreren.sdk.platform

import android.content.Context
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask

/** Knows whether a watch is paired with this device; from its creation on it checks once a minute. */
class JGOAndroidWatchMonitor(context: Context, logger: JGOLogger, taskExecutor: TaskExecutor) {
    @Volatile
    var hasPairedWatch = false

    init {
        taskExecutor.launchTask { watchPairedWatch(this@JGOAndroidWatchMonitor, context, logger) }
    }
}
