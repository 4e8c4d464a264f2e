/*
 * Runs the wrapped suspend lambda with the action context and then returns Unit.
 */
package com.calreren.sdk.actiondata

class InvokableAction(
    private val invocable: suspend (ActionContext) -> Unit
): Action {
    override suspend fun perform(context: ActionContext): Any? {
        invocable.invoke(context)
        return Unit
    }
}
