/*
 * Builds a factory lambda that creates a fresh scroll state for a replicator. It chooses a grid or
 * a list state from the layout and from its row or column count. Each state starts at item 0,
 * offset 0.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import com.calreren.sdk.box.ReplicatorBox as JGOReplicatorBox

internal val ReplicatorViewState.ReplicatorLazyListState: () -> ScrollableState
    get() = {
        // Layouts with more than one row or column use a grid, everything else a plain list.
        when {
            layout.value == JGOReplicatorBox.ReplicationLayout.ROW &&
                (rows.value as Int) > 1 ->
                {
                    LazyGridState(0, 0)
                }
            layout.value == JGOReplicatorBox.ReplicationLayout.COLUMN &&
                (columns.value as Int) > 1 ->
                {
                    LazyGridState(0, 0)
                }
            else ->
                {
                    // Also reached for any other layout, such as COLUMN with columns 1 or ROW with
                    // rows 1.
                    LazyListState(0, 0)
                }
        }
    }
