/*
 * Observes a ScrollState's maximum scroll offset as a snapshot flow and passes each changed value
 * to a StateCollector.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density

suspend fun collectMaxScroll(state: ScrollState, scope: ScrollBarState, density: Density) {
    // The last argument selects the collector's variant.
    return snapshotFlow(ScrollMaxProvider(state)).collect(StateCollector(scope, density, 0))
}
