/*
 * Observes the content size held in a ScrollBarState as a snapshot flow and feeds each changed
 * value to a ScrollDeltaCollector.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density

suspend fun collectContentSize(state: androidx.compose.foundation.x0_2, scope: ScrollBarState, density: k0.b_2) {
    // The last argument selects the collector's variant.
    return snapshotFlow(ContentSizeProvider(scope)).collect(ScrollDeltaCollector(state, density, 0))
}
