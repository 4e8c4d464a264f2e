package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.CaptureOptions
import com.calreren.sdk.ui.SelectImage
import com.calreren.sdk.ui.fromActionParams

internal class JGOADSelectImage(
    private val params: ActionRequest,
) : Action {
    /**
     * Every Throwable, coroutine cancellation included, is logged and turned into a null result
     * instead of being propagated.
     */
    override suspend fun perform(context: ActionContext): String? {
        return try {
            val options = CaptureOptions.fromActionParams(params)
            val destination = context.dialogs.await(SelectImage(options))
            context.logger.log(TAG, null) { "Selected image: $destination" }
            destination
        } catch (e: Throwable) {
            context.logger.log(TAG, e) { "Selecting an image failed" }
            null
        }
    }

    companion object {
        private const val TAG = "JGOADSelectImage"
    }
}
