/*
 * Stores a value from the context's time source in the app_review_requested date variable,
 * creating the variable if needed, then launches the in-app review intent.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.CoreIntentRequest
import com.calreren.sdk.monitor.JGODateValueType
import kotlin.jvm.internal.m_2

internal class RequestAppReviewAction() : Action {
    override suspend fun perform(context: ActionContext) {
        context.variableRepository.getOrCreateVariable(
            "app_review_requested",
            JGODateValueType, null, false)
            .setValue(m_2.i1(context.timeSource), true, true)
        context.intents.launch(CoreIntentRequest.IN_APP_REVIEW)
    }

    override fun toString(): String {
        val sb = StringBuilder("REQUEST_APP_REVIEW")
        return sb.toString()
    }
}
