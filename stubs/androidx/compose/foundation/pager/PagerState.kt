// Stand-in for Compose foundation's PagerState (Google Maven): the page count and current page.
package androidx.compose.foundation.pager

abstract class PagerState(
    var currentPage: Int = 0,
    var currentPageOffsetFraction: Float = 0f,
) {
    abstract val pageCount: Int

    open val isScrollInProgress: Boolean get() = false

    /** No frames run, so the pager lands on the page at once. */
    open suspend fun animateScrollToPage(
        page: Int,
        pageOffsetFraction: Float = 0f,
        animationSpec: androidx.compose.animation.core.AnimationSpec<Float> = androidx.compose.animation.core.spring(),
    ) {
        currentPage = page
        currentPageOffsetFraction = pageOffsetFraction
    }
}
