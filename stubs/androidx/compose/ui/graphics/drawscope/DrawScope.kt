// Stand-in for Compose UI's draw scopes (Google Maven); nothing is drawn.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density

interface DrawScope : Density {
    val size: Size

    fun drawPath(path: Path, color: Color, alpha: Float = 1f) {}
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f) {}
    fun drawImage(
        image: androidx.compose.ui.graphics.ImageBitmap,
        dstOffset: androidx.compose.ui.unit.IntOffset = androidx.compose.ui.unit.IntOffset.Zero,
        dstSize: androidx.compose.ui.unit.IntSize = androidx.compose.ui.unit.IntSize(image.width, image.height),
    ) {}
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}

/**
 * The block runs with no clip; Compose limits its drawing to the path, and clipRect's to the
 * rectangle.
 */
inline fun DrawScope.clipPath(path: Path, block: DrawScope.() -> Unit) = block()

inline fun DrawScope.clipRect(
    left: Float = 0f,
    top: Float = 0f,
    right: Float = size.width,
    bottom: Float = size.height,
    block: DrawScope.() -> Unit,
) = block()
