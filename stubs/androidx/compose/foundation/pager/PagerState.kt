// Stand-in for Compose foundation's PagerState (Google Maven): the page count and current page.
package androidx.compose.foundation.pager

abstract class PagerState(
    var currentPage: Int = 0,
    var currentPageOffsetFraction: Float = 0f,
) {
    abstract val pageCount: Int

    open val isScrollInProgress: Boolean get() = false
}
