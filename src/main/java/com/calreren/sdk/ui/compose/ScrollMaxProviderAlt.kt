/*
 * Reads the same maxValue and feeds collectMaxScrollSecondary's flow.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.ScrollState

class ScrollMaxProviderAlt(private val state: ScrollState) : () -> Int {
    override fun invoke() = state.maxValue
}
