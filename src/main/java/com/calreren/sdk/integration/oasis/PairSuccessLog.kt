/*
 * Supplies a fixed log message for a successful pair-device call.
 */
package com.calreren.sdk.integration.oasis

internal object PairSuccessLog : () -> String {
    override fun invoke(): String =
        "'connect_pairdevice' success"
}
