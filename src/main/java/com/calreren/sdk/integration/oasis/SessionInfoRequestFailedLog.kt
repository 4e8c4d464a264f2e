/*
 * Supplies a fixed log message for when the session-info request failed.
 */
package com.calreren.sdk.integration.oasis

internal object SessionInfoRequestFailedLog : () -> String {
    override fun invoke(): String =
        "'connect_getcurrentsessioninfo' request failed"
}
