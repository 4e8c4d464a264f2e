// Stand-in for Compose UI text's ParagraphIntrinsics (Google Maven): the text is measured with the
// platform's TextPaint at the style's font size (14sp, Compose's default, when the style gives none).
package androidx.compose.ui.text

import android.text.TextPaint
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitType

interface ParagraphIntrinsics {
    /** The widest word: the narrowest the text can be laid out. */
    val minIntrinsicWidth: Float
    /** The text on one line. */
    val maxIntrinsicWidth: Float
}

internal class PaintIntrinsics(val text: String, val paint: TextPaint) : ParagraphIntrinsics {
    override val minIntrinsicWidth = text.split(Regex("\\s+")).maxOfOrNull { paint.measureText(it) } ?: 0f
    override val maxIntrinsicWidth = paint.measureText(text)
}

@Suppress("UNUSED_PARAMETER")
fun ParagraphIntrinsics(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    placeholders: List<Any>,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): ParagraphIntrinsics {
    val fontSize = if (style.fontSize.type == TextUnitType.Sp) style.fontSize.value else 14f
    return PaintIntrinsics(text, TextPaint().apply { textSize = fontSize * density.fontScale * density.density })
}
