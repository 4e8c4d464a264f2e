@file:JvmName("TimerTask")

package com.calreren.sdk.box

import com.calreren.sdk.ui.tasks.TaskExecutor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The timer box's task: repeatCount times, it waits the delay and then dispatches the box's done
 * handler. It runs in the executor's context (the main thread) as a child of job, so cancelling
 * job stops it.
 */
fun launchTimer(box: TimerBox, executor: TaskExecutor, job: Job, repeatCount: Int, delayMillis: Long): Job =
    executor.scope.launch(executor.context + job) {
        repeat(repeatCount) {
            delay(delayMillis)
            box.params.scene.context.actionQueue.dispatchOnce(box.timerCause)
        }
    }
