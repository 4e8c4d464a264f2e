package com.calreren.sdk.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layoutInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * The scroll-bar modifiers as the Kotlin layers and thumb pieces call them (ScrollBarKt.java holds
 * the same modifiers in their compiled, Composer-taking form).
 */

/** Thickness of the scroll bar thumb. */
val ScrollBarThickness = 4.dp

/**
 * Offset and length both scale by viewportSize / (maxValue + viewportSize). Example: maxValue 300,
 * value 150 and viewport 100 give offset 37.5 and length 25.
 */
fun scrollThumbBounds(state: ScrollState, viewportSize: Float): Pair<Float, Float> {
    val contentLength = state.maxValue + viewportSize
    return Pair(state.value / contentLength * viewportSize, viewportSize / contentLength * viewportSize)
}

/** Estimates the thumb bounds from the average size of the visible items; null when everything fits. */
fun lazyThumbBounds(state: LazyListState, fullViewportSize: Float): Pair<Float, Float>? {
    val visibleItems = state.layoutInfo.visibleItemsInfo
    val firstItem = visibleItems.firstOrNull() ?: return null
    // Example: sizes 40, 50 and 60 average 50, and 20 items give a content length of 1000.
    val averageSize = visibleItems.sumOf { it.size }.toFloat() / visibleItems.size
    val contentLength = state.layoutInfo.totalItemsCount * averageSize
    if (fullViewportSize >= contentLength) return null
    return Pair(
        (firstItem.index * averageSize - firstItem.offset) / contentLength * fullViewportSize,
        fullViewportSize / contentLength * fullViewportSize
    )
}

/**
 * Shown at first, then faded out (250 ms after 300 ms) unless scrolling; scrolling fades it in
 * within 150 ms.
 */
@Composable fun Modifier.drawScrollBar(
    isScrolling: Boolean,
    color: Color,
    isVertical: Boolean,
    thumbOffsetAndLength: ContentDrawScope.() -> Pair<Float, Float>?,
): Modifier {
    val initiallyVisible = remember { mutableStateOf(true) }
    val alpha = animateFloatAsState(
        if (!isScrolling && !initiallyVisible.value) 0f else 0.5f,
        when {
            initiallyVisible.value -> tween(0)
            isScrolling -> tween(150)
            else -> tween(250, 300)
        }
    )
    LaunchedEffect(Unit) { announceScrollBar(initiallyVisible) }
    val onDraw = remember(alpha, thumbOffsetAndLength, isVertical, color) {
        ScrollBarThumbDrawer(isVertical, color, alpha, thumbOffsetAndLength)
    }
    return drawWithContent(onDraw)
}

/** With no visible items, the modifier is returned unchanged and no bar is drawn. */
@Composable fun Modifier.verticalScrollBar(state: LazyListState, color: Color): Modifier {
    if (state.layoutInfo.visibleItemsInfo.firstOrNull() == null) return this
    val bounds = remember(state) { LazyVerticalScrollThumbBounds(state) }
    return drawScrollBar(state.isScrollInProgress, color, true, bounds)
}

@Composable fun Modifier.horizontalScrollBar(state: LazyListState, color: Color): Modifier {
    if (state.layoutInfo.visibleItemsInfo.firstOrNull() == null) return this
    val bounds = remember(state) { LazyHorizontalScrollThumbBounds(state) }
    return drawScrollBar(state.isScrollInProgress, color, false, bounds)
}
