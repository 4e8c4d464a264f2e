/*
 * Builds the log message for a session-info response carrying an error code; a null code prints as
 * null.
 */
package com.calreren.sdk.integration.oasis

internal class SessionInfoErrorCodeLog(private val errorCodeVar: Int?) : () -> String {
    override fun invoke(): String =
        "'connect_getcurrentsessioninfo' got error code $errorCodeVar"
}
