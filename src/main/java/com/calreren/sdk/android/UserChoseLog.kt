/*
 * Builds log text naming the chosen share option through its string form.
 */
package com.calreren.sdk.android

internal class UserChoseLog(
    private val type: JGOSocialShareChoice,
) : () -> String {
    override fun invoke(): String {
        return "User chose $type"
    }
}
