// Stand-in for Compose foundation's LazyListState (Google Maven): the first visible item and its offset.
// Nothing is laid out without a window, so a scroll consumes nothing; scrollToItem sets both.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.p0_2

open class LazyListState(
    var firstVisibleItemIndex: Int = 0,
    var firstVisibleItemScrollOffset: Int = 0,
) : p0_2 {
    open val isScrollInProgress: Boolean get() = false

    override fun dispatchRawDelta(delta: Float): Float = 0f

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }
}
