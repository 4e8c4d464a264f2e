/*
 * Builds the log message marking the start of session monitoring for an ID.
 */
package com.calreren.sdk.integration.oasis

internal class SessionMonitorStartLog(private val sessionId: String?) : () -> String {
    override fun invoke(): String =
        "monitorSessionUntilItEndsRemotely($sessionId)"
}
