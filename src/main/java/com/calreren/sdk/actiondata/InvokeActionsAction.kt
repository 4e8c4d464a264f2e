package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.ActionModel

class InvokeActionsAction(val params: ActionParams) : Action {
    override suspend fun perform(context: ActionContext) {
        // As in RefreshVariableAction, the last data element is skipped.
        for (i in 0 until params.actionModel.data.size - 1) {
            val actionModel = params.forIndex(i).convert(com.google.android.gms.wearable.internal.g0_2.c) as List<*>?
            val actionParams = actionModel?.let {
                ActionParams.create(
                    box = params.box,
                    actionModel = ActionModel(data = it),
                    causeType = params.causeType,
                )
            }
            // A missing list at index i is logged with i, and the loop moves on to the next index.
            if (actionParams == null) {
                context.logger.warn("JGOADInvokeActions", null) { invokeActionsMissing(i) }
            } else {
                // Each nested list keeps this action's box and cause type.
                context.actionQueue.execute(actionParams)
            }
        }
    }
}
