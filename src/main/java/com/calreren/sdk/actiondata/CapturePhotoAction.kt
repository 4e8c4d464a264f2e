/*
 * Takes a photo through a UI dialog after asking for camera permission, returning the dialog's
 * result, or null when access lacks foreground scope or capture throws; each outcome is logged.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.ui.CaptureActionParser
import com.calreren.sdk.ui.CapturePhotoAction as UiCapturePhotoAction
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class CapturePhotoAction(val params: ActionRequest) : Action {

    override suspend fun perform(context: ActionContext): Any? {
        val photoPermission = context.appPermissions.requestAccess(JGOAppPermission.CAMERA)
        if (!photoPermission.includesForegroundAccess) {
            context.logger.info("JGOADCapturePhoto", null) { capturePhotoDenied() }
            return null
        }
        return try {
            val options = CaptureActionParser.parseParamsFirst(params)
            val result = context.dialogs.await(UiCapturePhotoAction(options))
            context.logger.info("JGOADCapturePhoto", null) { capturePhotoResult(result) }
            result
        } catch (e: Throwable) {
            // ensureActive rethrows if the coroutine was cancelled, so cancellation propagates
            // instead of being logged as a capture failure and turned into null.
            currentCoroutineContext().ensureActive()
            context.logger.info("JGOADCapturePhoto", e) { capturePhotoFailed() }
            null
        }
    }
    companion object {
    }
}
