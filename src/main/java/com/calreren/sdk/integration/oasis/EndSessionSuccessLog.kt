/*
 * Supplies a fixed log message for a successful end-session call.
 */
package com.calreren.sdk.integration.oasis

internal object EndSessionSuccessLog : () -> String {
    override fun invoke(): String =
        "'connect_endsession' success"
}
