/*
 * Composable that calls monitorScroll with the current composer and the caller's changed argument.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable

@Composable
internal fun ReplicatorViewState.MonitorScrollContent(changed: Int) {
    monitorScroll(androidx.compose.runtime.currentComposer, changed)
}
