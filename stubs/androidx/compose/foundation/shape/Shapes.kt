// Stand-in for Compose foundation shapes (Google Maven): a rounded rectangle's corner sizes.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class CornerSize(val size: Dp)

data class RoundedCornerShape(
    val topStart: CornerSize,
    val topEnd: CornerSize,
    val bottomEnd: CornerSize,
    val bottomStart: CornerSize,
) : Shape

fun RoundedCornerShape(size: Dp): RoundedCornerShape =
    CornerSize(size).let { RoundedCornerShape(it, it, it, it) }
