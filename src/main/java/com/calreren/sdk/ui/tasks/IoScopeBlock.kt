/*
 * Builds a coroutine scope on Dispatchers.IO with the executor's job and handler, so cancelling
 * that job cancels its coroutines.
 */
package com.calreren.sdk.ui.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class IoScopeBlock(private val taskExecutor: TaskExecutor) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope =
        CoroutineScope(Dispatchers.IO + taskExecutor.job + taskExecutor.exceptionHandler)
}
