/*
 * Scans a card with a dialog that matches text against a pattern from the first parameter, then
 * saves and returns the scanned string. A missing pattern or no foreground camera access ends with
 * a debug log and null.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.ui.ScanCard
import kotlin.text.Regex

class CardScanAction(val params: ActionRequest) : BaseAction(params) {
    override val resultKey = "scan_value"
    override val order = 2

    override suspend fun perform(context: ActionContext): String? {
        val regexStr = kotlin.jvm.internal.m_2.A0(params.forIndex(0))
        if (regexStr == null) {
            context.logger.debug("JGOADQRScan", null) { cardScanNoRegex() }
            return null
        }

        // An invalid pattern makes the Regex constructor throw here, uncaught, before permission
        // is requested.
        val regex = Regex(regexStr)
        val cameraPermission = context.appPermissions.requestAccess(JGOAppPermission.CAMERA)
        if (!cameraPermission.includesForegroundAccess) {
            context.logger.debug("JGOADQRScan", null) { cardScanDenied() }
            return null
        }
        // The dialog result, which may be null, is passed to saveResult and then returned.
        return (context.dialogs.await(ScanCard(regex)) as String?).also { saveResult(context, it) }
    }

    override fun toString(): String = "CARD_SCAN"
}
