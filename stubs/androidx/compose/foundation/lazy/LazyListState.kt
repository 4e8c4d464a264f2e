// Stand-in for Compose foundation's LazyListState (Google Maven): the first visible item and its offset.
package androidx.compose.foundation.lazy

open class LazyListState(
    var firstVisibleItemIndex: Int = 0,
    var firstVisibleItemScrollOffset: Int = 0,
) {
    open val isScrollInProgress: Boolean get() = false
}
