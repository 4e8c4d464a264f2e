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

/**
 * Runs actions with the app's one ActionContext, each as a task of the task executor. The context
 * is handed in last, through [contextHolder], once AppContainer has built everything it holds;
 * an action dispatched before that fails its task.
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
    class ContextHolder {
        @Volatile
        var context: ActionContext? = null
            private set

        fun update(context: ActionContext) {
            this.context = context
        }
    }

    @JvmField
    val contextHolder = ContextHolder()

    // Requests whose action is still running, so a second dispatchOnce of one is dropped.
    private val running = Collections.synchronizedSet(HashSet<ActionRequest>())

    fun perform(action: Action): Job = taskExecutor.launchTask {
        val context = checkNotNull(contextHolder.context) { "ActionDispatcher has no ActionContext yet" }
        action.perform(context)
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
