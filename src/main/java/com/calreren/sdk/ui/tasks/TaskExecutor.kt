package com.calreren.sdk.ui.tasks

import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.util.WorkerThreads
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Runs the SDK's background tasks on the IO threads under one job; a task that fails is reported
 * to the logger and does not stop the others.
 */
class TaskExecutor(val threads: WorkerThreads, private val logger: JGOLogger) {
    val job = SupervisorJob()
    val exceptionHandler = CoroutineExceptionHandler { _, error -> JGOLogger.reportError(logger, error) }
    val scope = CoroutineScope((threads as AppThreads).ioDispatcher + job + exceptionHandler)
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default
    val foregroundDispatcher: CoroutineDispatcher = (threads as AppThreads).mainDispatcher

    /** The context dialogs and timers run in: the main thread. */
    val context: CoroutineContext get() = foregroundDispatcher

    /** Launches block in a new scope of the given kind, on the executor's job. */
    fun launch(scope: Scope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        when (scope) {
            Scope.BACKGROUND -> BackgroundScopeBlock(this)
            Scope.FOREGROUND -> ForegroundScopeBlock(this)
            Scope.IO -> IoScopeBlock(this)
        }().launch(context, block = block)

    /** Launches block in the given scope. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** An executor that runs what it is given one at a time, in order, on the IO threads. */
    fun queueExecutor(): Executor = (threads as AppThreads).ioDispatcher.limitedParallelism(1).asExecutor()

    companion object {
        /** launchTask, as Java callers name it. */
        @JvmStatic
        fun execute(executor: TaskExecutor, block: suspend CoroutineScope.() -> Unit): Job = executor.launchTask(block)
    }
}

fun TaskExecutor.launchTask(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
