// Stand-in for Compose UI text's Paragraph (Google Maven): the measured text is broken into as many
// lines of the platform's font spacing as the constraint's width needs, at most maxLines.
package androidx.compose.ui.text

import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil

interface Paragraph {
    val height: Float
}

@Suppress("UNUSED_PARAMETER")
fun Paragraph(paragraphIntrinsics: ParagraphIntrinsics, constraints: Constraints, maxLines: Int, ellipsis: Boolean): Paragraph {
    val intrinsics = paragraphIntrinsics as PaintIntrinsics
    val lines = ceil(intrinsics.maxIntrinsicWidth / constraints.maxWidth).toInt().coerceIn(1, maxLines)
    return object : Paragraph {
        override val height = lines * intrinsics.paint.fontSpacing
    }
}
