package com.calreren.sdk.actiondata

import com.calreren.sdk.monitor.StringVariableType

/**
 * An action whose result (a scanned or picked text) is also kept in a variable: the one that
 * parameter [order] names, or [resultKey] when that parameter is blank.
 */
abstract class BaseAction(private val params: ActionRequest) : Action {
    abstract val resultKey: String
    abstract val order: Int

    fun saveResult(context: ActionContext, result: String?) {
        val name = params.forIndex(order).asStringOrNull() ?: resultKey
        context.variableRepository.getOrCreateVariable(name, StringVariableType.instance, null, false)
            .setValue(result, true, true)
    }
}
