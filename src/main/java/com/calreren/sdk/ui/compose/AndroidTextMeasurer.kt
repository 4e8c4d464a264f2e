/*
 * Measures text described by TextParams with Compose text layout. Both paths build an
 * AnnotatedString (HTML converted, plain text wrapped as is), pass on only its span styles, and
 * share one font family resolver built from the context. measureWidth lays the text out without
 * width limits, while minIntrinsicWidth asks ParagraphIntrinsics instead; both divide by the
 * density scale and round up.
 */
package com.calreren.sdk.ui.compose

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.b_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density as AndroidDensityWrapper
import com.calreren.sdk.android.ui.TextMeasurer
import com.calreren.sdk.box.TextParams
import kotlin.jvm.internal.q_2
import kotlin.math.ceil
import textlayout.TextLayoutResultCache

class AndroidTextMeasurer(val context: Context) : TextMeasurer {
    /**
     * Created once per measurer and reused by layoutText and minIntrinsicWidth.
     */
    val fontFamilyResolver: FontFamily.Resolver = createFontFamilyResolver(context)

    fun measureWidth(textParams: TextParams): Float {
        val density = q_2.j(context)
        // Constraints() sets no maximum width, so the text is never wrapped to fit; the result is
        // divided by density.density and rounded up, e.g. 101 at density 2.0 gives 50.5, reported
        // as 51.
        return ceil(layoutText(textParams, density, Constraints()).a.b() / density.density)
    }

    /** The text's widest word in dp, rounded up: the narrowest the text can be laid out. */
    fun minIntrinsicWidth(textParams: TextParams): Float {
        val density = q_2.j(context)
        val text = if (textParams.isHtml) textParams.text.toAnnotatedString() else AnnotatedString(textParams.text)
        // Paragraph-level styles of the annotated string and any placeholders are left out; only
        // span styles affect the measure.
        val intrinsics = ParagraphIntrinsics(text.text, textParams.toTextStyle(), text.spanStyles, emptyList(), density, fontFamilyResolver)
        return ceil(intrinsics.minIntrinsicWidth / density.density)
    }

    /**
     * The caller supplies density and constraints, so the same params can be laid out for any
     * width limit.
     */
    fun layoutText(textParams: TextParams, density: AndroidDensityWrapper, constraints: Constraints): b_2 {
        val text = if (textParams.isHtml) {
            textParams.text.toAnnotatedString()
        } else {
            AnnotatedString(textParams.text)
        }

        return TextLayoutResultCache.layout(
            text.text,
            textParams.toTextStyle(),
            constraints,
            density,
            fontFamilyResolver,
            text.spanStyles,
        )
    }

    companion object
}
