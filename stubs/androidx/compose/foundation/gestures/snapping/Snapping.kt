// Stand-in for Compose foundation's snapping fling (Google Maven): the snap position rule is kept.
package androidx.compose.foundation.gestures.snapping

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.lazy.LazyListState

fun interface SnapPositionInLayout {
    fun position(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int, itemIndex: Int): Int

    companion object {
        val CenterToCenter = SnapPositionInLayout { layoutSize, itemSize, before, after, _ ->
            (layoutSize - before - after - itemSize) / 2 + before
        }
    }
}

class SnapLayoutInfoProvider(val lazyListState: LazyListState, val positionInLayout: SnapPositionInLayout)

/**
 * It only holds its provider, while the library's behaviour settles the list on the snap position
 * after a fling.
 */
class SnapFlingBehavior(val provider: SnapLayoutInfoProvider) : FlingBehavior

fun rememberSnapFlingBehavior(snapLayoutInfoProvider: SnapLayoutInfoProvider): FlingBehavior =
    SnapFlingBehavior(snapLayoutInfoProvider)

fun rememberSnapFlingBehavior(lazyListState: LazyListState): FlingBehavior =
    SnapFlingBehavior(SnapLayoutInfoProvider(lazyListState, SnapPositionInLayout.CenterToCenter))
