// Stand-in for Compose UI's integer units (ui-unit, Google Maven): IntOffset and IntSize as plain values.
package androidx.compose.ui.unit

import androidx.compose.ui.geometry.Size

data class IntOffset(val x: Int, val y: Int) {
    companion object {
        val Zero = IntOffset(0, 0)
    }
}

data class IntSize(val width: Int, val height: Int) {
    companion object {
        val Zero = IntSize(0, 0)
    }
}

fun IntSize.toSize(): Size = Size(width.toFloat(), height.toFloat())
