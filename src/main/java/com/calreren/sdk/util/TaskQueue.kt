package com.calreren.sdk.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Runs tasks on one executor. A task submitted under a key whose task is still running is not
 * run again: the caller gets the running one.
 */
class TaskQueue(executor: Executor) {
    private val scope = CoroutineScope(executor.asCoroutineDispatcher() + SupervisorJob())
    private val running = ConcurrentHashMap<Any, Deferred<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> submit(block: suspend () -> T, key: Any): Deferred<T> {
        val task = scope.async(start = CoroutineStart.LAZY) { block() }
        running.putIfAbsent(key, task)?.let { task.cancel(); return it as Deferred<T> }
        task.invokeOnCompletion { running.remove(key, task) }
        task.start()
        return task
    }
}
