/*
 * Builds the log message for a session-info response carrying an error string.
 */
package com.calreren.sdk.integration.oasis

internal class SessionInfoErrorLog(private val errorVar: String) : () -> String {
    override fun invoke(): String =
        "'connect_getcurrentsessioninfo' got error $errorVar"
}
