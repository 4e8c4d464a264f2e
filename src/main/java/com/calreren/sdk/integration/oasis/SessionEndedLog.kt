/*
 * Builds the log message reporting session info when monitoring ends; a null session ID prints as
 * null.
 */
package com.calreren.sdk.integration.oasis

internal class SessionEndedLog(
    private val sessionId: String?,
    private val sessionInfo: SessionInfo,
) : () -> String {
    override fun invoke(): String =
        "monitorSessionUntilItEndsRemotely($sessionId): $sessionInfo"
}
