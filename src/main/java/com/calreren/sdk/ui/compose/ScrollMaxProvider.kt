/*
 * Yields a ScrollState's maximum scroll offset for snapshotFlow to observe.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.ScrollState

class ScrollMaxProvider(private val state: ScrollState) : () -> Int {
    override fun invoke() = state.maxValue
}
