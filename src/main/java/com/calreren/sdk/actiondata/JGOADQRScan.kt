/*
 * Asks for camera permission and, only when foreground access is granted, shows the QR scan dialog
 * and awaits its text, which is both saved under qr_scan_value and returned.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.ui.QrScanDialog

internal class JGOADQRScan(params: ActionRequest) : BaseAction(params) {
    override val resultKey: String = RESULT_KEY
    override val order: Int = 1

    override suspend fun perform(context: ActionContext): String? {
        val granted = context.appPermissions.request(JGOAppPermission.CAMERA)
        if (granted.includesForegroundAccess) {
            val result = context.dialogs.await(QrScanDialog) as String?
            saveResult(context, result)
            return result
        } else {
            // On denial the dialog is not shown, nothing is saved and null is returned.
            context.logger.info(TAG, null) { "Camera access not granted" }
            return null
        }
    }

    override fun toString(): String = "QR_SCAN"

    internal companion object {
        const val RESULT_KEY: String = "qr_scan_value"

        private const val TAG = "JGOADQRScan"
    }
}
