/*
 * Builds a new coroutine scope on the executor's foreground dispatcher, sharing its job and
 * exception handler.
 */
package com.calreren.sdk.ui.tasks

import kotlinx.coroutines.CoroutineScope

internal class ForegroundScopeBlock(private val taskExecutor: TaskExecutor) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope =
        CoroutineScope(taskExecutor.foregroundDispatcher + taskExecutor.job + taskExecutor.exceptionHandler)
}
