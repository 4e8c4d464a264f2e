package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.CaptureOptions
import com.calreren.sdk.ui.SelectDocument
import com.calreren.sdk.ui.parse

/**
 * Shows a document picker and returns the selected file path, or null when parsing or selection
 * fails.
 */
internal class SelectDocumentAction(val params: ActionRequest) : Action {
    override suspend fun perform(context: ActionContext): String? {
        try {
            val params = CaptureOptions.parse(this.params)

            val filePath = context.dialogs.await(
                dialog = SelectDocument(
                    params = params,
                )
            )
            context.logger.info(
                tag = "JGOADSelectDocument",
                ex = null,
                message = { "Selected document: $filePath" }
            )
            return filePath
        } catch (ex: Throwable) {
            context.logger.info(
                tag = "JGOADSelectDocument",
                ex = ex,
                message = { "Document selection failed" }
            )
        }
        return null
    }

    companion object
}
