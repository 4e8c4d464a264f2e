// Stand-in for Compose foundation's ScrollState (Google Maven): the scroll position as a plain
// value. Nothing is measured without a window, so there is no room to scroll (maxValue 0) and no
// scroll is ever in progress.
package androidx.compose.foundation

open class ScrollState(initial: Int) {
    var value: Int = initial
    var maxValue: Int = 0
    val isScrollInProgress: Boolean get() = false
}
