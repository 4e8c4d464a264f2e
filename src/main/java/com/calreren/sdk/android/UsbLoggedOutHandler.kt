/*
 * On logout, clears the handler's written flag and logs a GT_USB_DIS report event with the text
 * "logged out".
 */
package com.calreren.sdk.android

import com.calreren.sdk.report.JGOReportEventType

private class UsbLoggedOutHandler(private val handler: UsbAccessoryHandler) : (Unit) -> Unit {
    override operator fun invoke(it: Unit) {
        handler.apply {
            written = false
            report.log(
                JGOReportEventType.GT_USB_DIS,
                "logged out"
            )
        }
    }
}
