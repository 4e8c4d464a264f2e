// Stand-in for Compose foundation's LazyGridState (Google Maven): the first visible item and its
// offset, and the items the grid last placed (LazyGrids.kt). Nothing is laid out without a window, so a
// scroll consumes nothing.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.gestures.p0_2

class LazyGridState(
    var firstVisibleItemIndex: Int = 0,
    var firstVisibleItemScrollOffset: Int = 0,
) : p0_2 {
    var layoutInfo = LazyGridLayoutInfo(emptyList())
        internal set

    override fun dispatchRawDelta(delta: Float): Float = 0f
}
