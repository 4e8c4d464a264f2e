package com.calreren.sdk.ui.tasks

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.util.WorkerThreads
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import java.util.concurrent.Executor

/**
 * Runs the SDK's background tasks on the IO threads under one job; a task that fails is reported
 * to the logger and does not stop the others.
 */
class TaskExecutor(val threads: WorkerThreads, private val logger: JGOLogger) {
    val job = SupervisorJob()
    val exceptionHandler = CoroutineExceptionHandler { _, error -> JGOLogger.reportError(logger, error) }
    val scope = CoroutineScope((threads as AppThreads).ioDispatcher + job + exceptionHandler)

    /** An executor that runs what it is given one at a time, in order, on the IO threads. */
    fun queueExecutor(): Executor = (threads as AppThreads).ioDispatcher.limitedParallelism(1).asExecutor()
}

fun TaskExecutor.launchTask(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
