/*
 * Renders a replicator's children as a Compose lambda, picking a lazy grid, lazy column, lazy row
 * or fixed-size scrolling box from the view model's native-layout flag, the layout value and the
 * kind of lazy state held in ReplicatorViewState. That state supplies everything else: padding,
 * spacing, column count, snap setting, scroll bar color and the list of lazily created children.
 * Each child is drawn through JGOLayer. Grid cell widths come from spanFor. Both lazy branches
 * then call state.monitorScroll().
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calreren.sdk.box.DynamicSpans
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.ReplicatorBox as JGOReplicatorBox
import com.calreren.sdk.box.ReplicatorBox.ReplicationLayout.COLUMN
import com.calreren.sdk.box.ReplicatorBox.ReplicationLayout.HORIZONTAL
import com.calreren.sdk.box.ReplicatorBox.ReplicationLayout.ROW
import com.calreren.sdk.box.ReplicatorBox.ReplicationLayout.VERTICAL
import com.calreren.sdk.box.ReplicatorBox
import com.calreren.sdk.box.StaticSpan
import com.calreren.sdk.ui.Box as JGOViewModel
import com.calreren.sdk.ui.ReplicatorViewModel

internal class ReplicatorLayerContent(
    private val viewModel: ReplicatorViewModel,
    private val layout: JGOReplicatorBox.ReplicationLayout,
    private val state: ReplicatorViewState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Vertical and column layouts share one branch; the state's lazy state type decides
        // between a grid and a plain column.
        if ((viewModel as ReplicatorBox).supportsNativeLayout && (layout == VERTICAL || layout == COLUMN)) {
            // A lazy state that is neither a grid nor a list state draws nothing here, but
            // monitorScroll below still runs.
            when (val lazyList = state.lazyListState) {
                is LazyGridState -> {
                    // The same spacing value is used between rows and between columns. A null
                    // boxSizing gives zero content padding.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(state.columns.value),
                        modifier = Modifier.fillMaxSize(),
                        state = lazyList,
                        contentPadding = state.boxSizing?.contentRect()?.toPaddingValues() ?: PaddingValues(0.dp),
                        verticalArrangement = Arrangement.spacedBy(state.spacing.value.dp),
                        horizontalArrangement = Arrangement.spacedBy(state.spacing.value.dp),
                    ) {
                        // The span lambda lets headers, footers and replicants take different
                        // numbers of the fixed columns.
                        items(
                            state.replicators.value,
                            span = { GridItemSpan(spanFor(it)) }
                        ) { JGOLayer(it.value) }
                    }
                }

                is LazyListState -> {
                    // Unlike the grid, the column gets a scroll bar and a snap fling behavior
                    // built from the state's scrollSnap value.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().verticalScrollBar(
                            lazyList,
                            state.scrollBarColor.toComposeColor(),
                        ),
                        state = lazyList,
                        contentPadding = state.boxSizing?.contentRect()?.toPaddingValues() ?: PaddingValues(0.dp),
                        reverseLayout = false,
                        verticalArrangement = Arrangement.spacedBy(state.spacing.value.dp),
                        flingBehavior = rememberSnapFlingBehavior(state.scrollSnap.value, lazyList),
                    ) {
                        items(state.replicators.value) {
                            JGOLayer(it.value)
                        }
                    }
                }
            }
            state.monitorScroll()
        } else if ((viewModel as ReplicatorBox).supportsNativeLayout && (layout == HORIZONTAL || layout == ROW)) {
            // Horizontal and row layouts render only with a list state; a grid state draws no row.
            val lazyList = state.lazyListState
            if (lazyList is LazyListState) {
                LazyRow(
                    modifier = Modifier.fillMaxSize().horizontalScrollBar(
                        lazyList,
                        state.scrollBarColor.toComposeColor(),
                    ),
                    state = lazyList,
                    contentPadding = state.boxSizing?.contentRect()?.toPaddingValues() ?: PaddingValues(0.dp),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.spacedBy(state.spacing.value.dp),
                    flingBehavior = rememberSnapFlingBehavior(state.scrollSnap.value, lazyList),
                ) {
                    items(state.replicators.value) {
                        JGOLayer(it.value)
                    }
                }
            }
            state.monitorScroll()
        } else {
            // The fallback covers boxes without native layout support, and any other layout value.
            // All children go into one box sized from contentWidth and contentHeight, and the
            // outer box's modifier from scrollingModifier scrolls that area.
            Box(modifier = scrollingModifier(state)) {
                Box(modifier = Modifier.size(state.contentWidth.value.dp, state.contentHeight.value.dp)) {
                    for (replicator in state.replicators.value) {
                        JGOLayer(replicator.value)
                    }
                }
            }
        }
    }

    // Replicants take their span from the replicant spans; other boxes are looked up by themselves.
    private fun spanFor(replicator: Lazy<JGOViewModel>): Int {
        // With no span configuration, every item takes one column.
        val spans = state.spansState.value ?: return 1
        val box = replicator.value
        // A non-null replicant index always resolves through the replicant config. For example,
        // DynamicSpans of [2, 1] gives index 0 two columns and index 3 one column by default. Only
        // boxes without an index fall through to the headerFooter lookup, and boxes missing from
        // it get 1.
        return (box as JGOBox).replicantIndex?.let {
            when (val conf = spans.replicants) {
                is DynamicSpans -> conf.spans.getOrNull(it) ?: 1
                is StaticSpan -> conf.span
            }
        } ?: spans.headerFooter[box] ?: 1
    }
}
