package com.calreren.sdk.actiondata

/** Parameter [i] of the request as text; null where it is missing or blank. */
fun ActionRequest.param(i: Int): String? = forIndex(i).asStringOrNull()

/**
 * The Kotlin form of LambdaActionHandler: the action's value is the block's, run over the action
 * context (as the receiver and as the parameter).
 */
fun LambdaActionHandler(block: suspend ActionContext.(ActionContext) -> Any?): Action = object : Action {
    override suspend fun perform(context: ActionContext): Any? = context.block(context)
}
