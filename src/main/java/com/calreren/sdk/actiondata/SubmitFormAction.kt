/*
 * Submits a form container through context.formSubmitter, reading the container and timeout from
 * the provider only when the action is performed. The SubmitBox constructor fixes the container
 * and sets no timeout. A null box is logged and nothing is submitted.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.box.SubmitBox

class SubmitFormAction(private val formProvider: () -> TimeoutParams) : Action {
    constructor(container: SubmitBox) : this({ TimeoutParams(container, null) })

    companion object {}

    override suspend fun perform(context: ActionContext) {
        val form = formProvider()
        val container = form.box
        if (container == null) {
            context.logger.warn("JGOADForm", null) {
                "Failed to submit (no container)"
            }
            return
        }
        context.formSubmitter.submit(
            container = container,
            context = context,
            submitButton = null,
            timeout = form.timeout
        )
    }

    override fun toString(): String = "SUBMIT_FORM"
}
