/*
 * Asks the user to pick a document through a dialog and returns the chosen file path, or null. The
 * request is parsed by CaptureActionParser and shown as a SelectDocument dialog that perform
 * awaits. Any failure in parsing or in the dialog is logged and turned into null unless the
 * coroutine has been cancelled.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.CaptureActionParser
import com.calreren.sdk.ui.SelectDocument
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal class SelectDocumentAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): String? {
        try {
            // This local params shadows the class property. Inside the try, params means the
            // parsed result, and this.params means the raw request.
            val params = CaptureActionParser.parseParamsFirst(this.params)

            val filePath = context.dialogs.await(
                SelectDocument(
                    params,
                )
            ) as String?
            context.logger.info(
                "JGOADSelectDocument",
                null,
                { "Selected document: $filePath" }
            )
            return filePath
        } catch (ex: Throwable) {
            // If the coroutine was cancelled, this throws a CancellationException, so cancellation
            // is passed on instead of being logged as a failed selection.
            currentCoroutineContext().ensureActive()
            context.logger.info(
                "JGOADSelectDocument",
                ex,
                { "Document selection failed" }
            )
        }
        // Reached only after a logged failure.
        return null
    }

    companion object
}
