/*
 * Builds its text only when invoked, from the indicator's string form, and prints null when no
 * indicator was given.
 */
package com.calreren.sdk.android.ui.compose

import com.calreren.sdk.ui.LoadingIndicator

internal class SetLoadingIndicatorMessage(
    private val indicator: LoadingIndicator?,
) : () -> String {
    override fun invoke() = "setLoadingIndicator($indicator)"
}
