/*
 * Supplies the debug log text for when no SMS app handles the share.
 */
package com.calreren.sdk.android

internal object NoSmsAppLog : () -> String {
    override fun invoke(): String {
        return "No SMS app"
    }
}
