// Stand-in for Compose UI text's paragraph layout (Google Maven), under the name the code gives it:
// the text is measured with the platform's TextPaint at the style's font size (14sp, Compose's
// default, when the style gives none), in as many lines of its font spacing as the width needs.
package textlayout

import android.text.TextPaint
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.b_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnitType

object TextLayoutResultCache {
    fun layout(
        text: String,
        style: TextStyle,
        constraints: Constraints,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
        spanStyles: List<AnnotatedString.Range<SpanStyle>>,
    ): b_2 {
        val fontSize = if (style.fontSize.type == TextUnitType.Sp) style.fontSize.value else 14f
        val paint = TextPaint().apply { textSize = fontSize * density.fontScale * density.density }
        val width = paint.measureText(text).coerceIn(constraints.minWidth.toFloat(), constraints.maxWidth.toFloat())
        val lines = if (width > 0f) kotlin.math.ceil(paint.measureText(text) / width) else 1f
        return b_2(b_2.Paragraphs(width), maxOf(1f, lines) * paint.fontSpacing)
    }
}
