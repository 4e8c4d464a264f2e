/*
 * Dispatches nested actions listed in the parameters. Each one is built into an ActionRequest that
 * shares this action's box and cause type, then queued once.
 */
package com.calreren.sdk.actiondata

import v7.ActionHandler as ActionModel

class InvokeActionsAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext) {
        // As in RefreshVariableAction, data[0] is the action's name and each parameter is read.
        for (i in 0 until params.model.data.size - 1) {
            val actionModel = params.forIndex(i).resolve(com.google.android.gms.wearable.internal.g0_2.c) as List<*>?
            val actionParams = actionModel?.let {
                ActionRequestCompanion.create(params.box, ActionModel(data = it), params.causeType)
            }
            // A parameter that resolves to null is logged with its index and skipped, so later
            // entries still run.
            if (actionParams == null) {
                context.logger.warn("JGOADInvokeActions", null) { invokeActionsMissing(i) }
            } else {
                context.actionQueue.dispatchOnce(actionParams)
            }
        }
    }
}
