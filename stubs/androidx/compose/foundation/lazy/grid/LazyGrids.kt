// Stand-in for Compose foundation's LazyVerticalGrid, GridCells, GridItemSpan and LazyGridScope.items
// over a list (Google Maven): with no viewport every item's content runs as it is added, and the grid
// places each item on its line by its span (a line holds the fixed count of cells; an item that does
// not fit starts the next line) in its state's layoutInfo; no size is measured and nothing is drawn.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface GridCells {
    class Fixed(val count: Int) : GridCells
}

data class GridItemSpan(val currentLineSpan: Int)

class LazyGridItemSpanScope

data class LazyGridItemInfo(val index: Int, val row: Int, val column: Int)

class LazyGridLayoutInfo(val visibleItemsInfo: List<LazyGridItemInfo>)

class LazyGridScope internal constructor(private val cells: Int) {
    internal val placed = ArrayList<LazyGridItemInfo>()
    private var row = 0
    private var column = 0

    internal fun place(span: Int) {
        if (column > 0 && column + span > cells) { row++; column = 0 }
        placed += LazyGridItemInfo(placed.size, row, column)
        column += span
    }
}

fun <T> LazyGridScope.items(
    items: List<T>,
    span: (LazyGridItemSpanScope.(item: T) -> GridItemSpan)? = null,
    itemContent: @Composable (item: T) -> Unit,
) {
    for (item in items) {
        place(span?.invoke(LazyGridItemSpanScope(), item)?.currentLineSpan ?: 1)
        itemContent(item)
    }
}

@Composable
fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier,
    state: LazyGridState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    content: LazyGridScope.() -> Unit,
) {
    val scope = LazyGridScope((columns as GridCells.Fixed).count).apply(content)
    state.layoutInfo = LazyGridLayoutInfo(scope.placed)
}
