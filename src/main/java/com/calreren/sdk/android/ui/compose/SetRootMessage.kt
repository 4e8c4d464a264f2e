/*
 * Text is built only when invoked, using the root's string form, or null when there is no root.
 */
package com.calreren.sdk.android.ui.compose

import com.calreren.sdk.ui.AppRoot

internal class SetRootMessage(
    private val root: AppRoot?,
) : () -> String {
    override fun invoke() = "setRoot($root) started..."
}
