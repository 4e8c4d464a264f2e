/*
 * Builds a new coroutine scope on the executor's background dispatcher, sharing its job and
 * exception handler.
 */
package com.calreren.sdk.ui.tasks

import kotlinx.coroutines.CoroutineScope

internal class BackgroundScopeBlock(private val taskExecutor: TaskExecutor) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope =
        CoroutineScope(taskExecutor.backgroundDispatcher + taskExecutor.job + taskExecutor.exceptionHandler)
}
