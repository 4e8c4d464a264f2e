// Stand-in for Compose foundation gestures (Google Maven): fling behaviour and drag detection;
// with no pointer events, no drag is detected.
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

interface FlingBehavior

object ScrollableDefaults {
    private val default = object : FlingBehavior {}

    fun flingBehavior(): FlingBehavior = default
}

suspend fun PointerInputScope.detectHorizontalDragGestures(
    onDragStart: (Any) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onHorizontalDrag: (change: PointerInputChange, dragAmount: Float) -> Unit,
) {}
