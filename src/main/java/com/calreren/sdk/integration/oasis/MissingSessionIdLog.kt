/*
 * Supplies a fixed log message for a pair-device response that lacks a sessionId.
 */
package com.calreren.sdk.integration.oasis

internal object MissingSessionIdLog : () -> String {
    override fun invoke(): String =
        "'connect_pairdevice' response missing sessionId"
}
