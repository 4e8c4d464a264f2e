// Stand-in for Compose foundation's pagers (Google Maven): the pager runs the content of its
// current page; nothing scrolls. The remembered state is the one the Java files know (u_2).
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    object : u_2() {
        override val pageCount: Int get() = pageCount()

        init {
            currentPage = initialPage
            currentPageOffsetFraction = initialPageOffsetFraction
        }
    }

@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    pageContent: @Composable (page: Int) -> Unit,
) {
    if (state.currentPage < state.pageCount) pageContent(state.currentPage)
}

@Composable
fun VerticalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    pageContent: @Composable (page: Int) -> Unit,
) {
    if (state.currentPage < state.pageCount) pageContent(state.currentPage)
}
