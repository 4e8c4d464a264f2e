package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.CaptureActionParser
import com.calreren.sdk.ui.SelectImage
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal class JGOADSelectImage(
    private val params: ActionRequest,
) : Action {
    /**
     * Every Throwable, backing out included, is logged and turned into a null result instead of
     * being propagated; only the action's own cancellation is propagated.
     */
    override suspend fun perform(context: ActionContext): String? {
        return try {
            val options = CaptureActionParser.parseParamsFirst(params)
            val destination = context.dialogs.await(SelectImage(options)) as String?
            context.logger.info(TAG, null) { "Selected image: $destination" }
            destination
        } catch (e: Throwable) {
            currentCoroutineContext().ensureActive()
            context.logger.info(TAG, e) { "Selecting an image failed" }
            null
        }
    }

    companion object {
        private const val TAG = "JGOADSelectImage"
    }
}
