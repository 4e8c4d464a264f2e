// Stand-in for Compose foundation's LazyColumn, LazyRow and LazyListScope.items over a list (Google
// Maven): with no viewport every item's content runs as it is added; nothing is laid out or drawn.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private val composing = LazyListScope { count, itemContent -> repeat(count) { itemContent.invoke(it) } }

@Composable
fun LazyColumn(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical,
    flingBehavior: FlingBehavior,
    content: LazyListScope.() -> Unit,
) = composing.content()

@Composable
fun LazyRow(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior,
    content: LazyListScope.() -> Unit,
) = composing.content()

fun <T> LazyListScope.items(items: List<T>, itemContent: @Composable (item: T) -> Unit) =
    items(items.size) { index: Any? -> itemContent(items[index as Int]) }
