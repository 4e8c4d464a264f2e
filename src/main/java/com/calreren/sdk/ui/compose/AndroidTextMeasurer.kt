package com.calreren.sdk.ui.compose

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.b_2
import androidx.compose.ui.text.font.FontFamily
import com.calreren.sdk.android.ui.TextMeasurer
import com.calreren.sdk.box.TextParams
import fonts.fontFamilyResolver
import kotlin.jvm.internal.q_2
import kotlin.math.ceil
import layout.constraintsOf
import textlayout.TextLayoutResultCache
import units.AndroidDensityWrapper

class AndroidTextMeasurer(val context: Context) : TextMeasurer {
    val fontFamilyResolver: FontFamily.Resolver = context.fontFamilyResolver

    fun measureWidth(textParams: TextParams): Float {
        val density = q_2.j(context)
        // The measured width is divided by density.density and rounded up, e.g. 301 at 2.5 gives
        // 120.4, reported as 121.
        return ceil(layoutText(textParams, density, constraintsOf(0, 0, 15)).a.b() / density.density)
    }

    fun layoutText(textParams: TextParams, density: AndroidDensityWrapper, constraints: Long): b_2 {
        // Only the HTML branch can carry span styles; plain text has none.
        val text = if (textParams.isHtml) {
            textParams.text.toAnnotatedString()
        } else {
            AnnotatedString(textParams.text)
        }

        // Only the plain string and its span styles are passed on, so other annotations on text do
        // not reach the layout.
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
