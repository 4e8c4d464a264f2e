package com.calreren.sdk.infra

import com.calreren.sdk.actiondata.Action
import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.actiondata.ActionFactory
import com.calreren.sdk.actiondata.ActionRequest
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.android.AppThreads
import com.calreren.sdk.ui.tasks.TaskExecutor
import com.calreren.sdk.ui.tasks.launchTask
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Runs actions with the app's one ActionContext, each as a task of the task executor. The context
 * is handed in last, through [contextHolder], once AppContainer has built everything it holds;
 * an action dispatched before that waits in [actions] until then.
 */
internal class ActionDispatcher(
    val lifecycleEvents: LifecycleEvents,
    val interactionState: InteractionState,
    val taskExecutor: TaskExecutor,
    val logger: JGOLogger,
    val threads: AppThreads,
    val actionFactory: ActionFactory,
    val actionParams: ActionParams,
) {
    inner class ContextHolder {
        @Volatile
        var context: ActionContext? = null
            private set

        fun update(context: ActionContext) {
            val pending = lock.withLock {
                this.context = context
                actions.toList().also { actions.clear() }
            }
            pending.forEach { perform(it) }
        }
    }

    /** Actions dispatched before the context was handed in, guarded by [lock]. */
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val actions = ArrayList<Action>()

    @JvmField
    val contextHolder = ContextHolder()

    // Requests whose action is still running, so a second dispatchOnce of one is dropped.
    private val running = Collections.synchronizedSet(HashSet<ActionRequest>())

    fun perform(action: Action): Job {
        lock.withLock {
            if (contextHolder.context == null) {
                actions.add(action)
                return Job().apply { complete() }
            }
        }
        return taskExecutor.launchTask { action.perform(checkNotNull(contextHolder.context)) }
    }

    /** The type names the action for the log; the action itself decides what runs. */
    fun perform(type: JGOActionType, params: Action): Job {
        logger.debug(TAG, null) { "perform $type" }
        return perform(params)
    }

    fun dispatch(action: Action): Job = perform(action)

    fun dispatch(type: JGOActionType, action: Action): Job = perform(type, action)

    /** Builds the request's action and runs it, unless the same request is still running. */
    fun dispatchOnce(request: ActionRequest) {
        if (!running.add(request)) return
        val action = actionFactory.createAction(request)
        if (action == null) {
            running.remove(request)
            return
        }
        perform(action).invokeOnCompletion { running.remove(request) }
    }

    companion object {
        private const val TAG = "ActionDispatcher"
    }
}
