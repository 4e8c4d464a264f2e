// Stand-in for Compose foundation layout (Google Maven): Box, Column and BoxWithConstraints run
// their content (BoxWithConstraints within the screen's size); the size and padding modifiers keep the chain.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

interface BoxScope : o_2 {
    /**
     * Compose's align adds an element that places the child within the box; this stub returns the
     * receiver unchanged, so the alignment is dropped.
     */
    fun Modifier.align(alignment: Alignment): Modifier = this

    /** The Java files' R8 name of align (o_2.a): the modifier stays as it is. */
    override fun a(modifier: androidx.compose.ui.Modifier, alignment: Any?): androidx.compose.ui.Modifier = modifier
}

interface BoxWithConstraintsScope : BoxScope {
    val constraints: Constraints
}

interface ColumnScope {
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
    /**
     * Compose rejects a weight that is not greater than zero; this stub accepts any weight and
     * returns the receiver.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
}

internal object BoxScopeInstance : BoxWithConstraintsScope {
    /**
     * In Compose these are the constraints the box is measured with; this stub reports 0 to the
     * full display size in pixels, whatever the parent gives.
     */
    override val constraints get() = android.content.res.Resources.getSystem().displayMetrics.let { Constraints(0, it.widthPixels, 0, it.heightPixels) }
}

private object ColumnScopeInstance : ColumnScope

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) = BoxScopeInstance.content()

@Composable
fun Box(modifier: Modifier) {}

@Composable
fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) = BoxScopeInstance.content()

@Composable
fun Column(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) = ColumnScopeInstance.content()

@Composable
fun Spacer(modifier: Modifier) {}

data class PaddingValues(val start: Dp = 0.dp, val top: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp)

fun PaddingValues(all: Dp): PaddingValues = PaddingValues(all, all, all, all)

/**
 * Compose rejects negative padding; this stub returns the receiver for any value.
 */
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = this
fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this
fun Modifier.absolutePadding(left: Dp = 0.dp, top: Dp = 0.dp, right: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = this
fun Modifier.offset(x: Dp = 0.dp, y: Dp = 0.dp): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.size(width: Dp, height: Dp): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = this
