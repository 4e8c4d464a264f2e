/*
 * Formats the requested open flag as true or false inside the setTrayState text.
 */
package com.calreren.sdk.android.ui.compose

internal class SetTrayStateMessage(
    private val open: Boolean,
) : () -> String {
    override fun invoke() = "setTrayState($open)"
}
