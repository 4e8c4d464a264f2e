// Stand-in for Compose foundation's lazy list layout info (Google Maven): nothing is laid out
// without a window, so no item is visible and the list counts none.
package androidx.compose.foundation.lazy

interface LazyListItemInfo {
    val index: Int
    val offset: Int
    val size: Int
}

interface LazyListLayoutInfo {
    val visibleItemsInfo: List<LazyListItemInfo>
    val totalItemsCount: Int
}

val LazyListState.layoutInfo: LazyListLayoutInfo
    get() = object : LazyListLayoutInfo {
        override val visibleItemsInfo: List<LazyListItemInfo> = emptyList()
        override val totalItemsCount: Int = 0
    }
