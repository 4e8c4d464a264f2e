package com.calreren.sdk.actiondata

/**
 * One step that an action request runs; ActionFactory builds it and the dispatcher performs it
 * with the shared ActionContext. The result is the action's value (Unit for most actions).
 */
interface Action {
    suspend fun perform(context: ActionContext): Any?
}
