/*
 * Observes maximum scroll through ScrollMaxProviderAlt and hands each changed value to a
 * StateCollector built with the other variant.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density

suspend fun collectMaxScrollSecondary(state: ScrollState, scope: ScrollBarState, density: Density) {
    // The last argument selects the collector's variant.
    return snapshotFlow(ScrollMaxProviderAlt(state)).collect(StateCollector(scope, density, 1))
}
