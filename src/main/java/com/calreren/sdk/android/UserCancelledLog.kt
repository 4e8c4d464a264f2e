/*
 * Supplies the debug log text for when the user cancels sharing.
 */
package com.calreren.sdk.android

internal object UserCancelledLog : () -> String {
    override fun invoke(): String {
        return "User cancelled"
    }
}
