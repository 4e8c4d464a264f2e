package com.calreren.sdk.box

import com.calreren.sdk.actiondata.ActionContext
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGONetworkError
import com.calreren.sdk.parsers.ParserState
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Sends a submit box's form once each of its fields passes its validators (else the box's failure
 * actions run): the values of the visible fields of its form id, by field id, go to
 * its submit URL (the server's submit endpoint when it has none) within the timeout, the box's own
 * (in seconds) when none is given. The reply's server variables are set and the box's success
 * actions run; a failed or timed-out request runs its error actions.
 */
class FormSubmitter(private val logger: JGOLogger) {
    suspend fun submit(container: SubmitBox, context: ActionContext, submitButton: JGOBox?, timeout: Duration?) {
        val state = ParserState.EMPTY
        val formId = container.formId.evaluate(state) as String?
        val fields = FormFieldFinder.findFieldsWithId(container.params.scene, formId, state)
            .map { it as Pair<*, *> }.toList()
        // Every field checks its value; when one fails, the box's failure actions run instead.
        if (!fields.map { (it.second as FormFieldBox).let { field -> field.markChanged(field.getValue(state)) } }.all { it }) {
            container.validationCause?.let { context.actionQueue.dispatchOnce(it) }
            return
        }
        val data = fields.associate { it.first as String to (it.second as FormFieldBox).getValue(state) }
        val url = container.submitUrl.evaluate(state) as String?
        val limit = timeout ?: (container.submitTimeout.evaluate(state) as Number).toDouble().seconds
        val reply = try {
            withTimeout(limit) { context.networkQueue.submit(data, url) }
        } catch (e: JGONetworkError) {
            null
        } catch (e: TimeoutCancellationException) {
            null
        }
        if (reply == null) {
            logger.warn("JGOFormSubmitter", null) { "Failed to submit form $formId" }
            container.errorCause?.let { context.actionQueue.dispatchOnce(it) }
            return
        }
        reply.data?.variables?.let {
            context.variableMonitor.updateVariablesValueOrSaveAsUnused(it)
            context.variableMonitor.touchVariables(it.keys)
        }
        container.successCause?.let { context.actionQueue.dispatchOnce(it) }
    }
}
