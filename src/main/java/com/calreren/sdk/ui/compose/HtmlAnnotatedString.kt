/*
 * Turns an HTML string into a Compose AnnotatedString. Html.fromHtml parses it, each span it
 * produces is mapped by its type into a span style or a "URL" annotation, and the plain text is
 * returned with those ranges. Spans of any other type are dropped.
 */
package com.calreren.sdk.ui.compose

import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * A text box's HTML as styled text: bold, italic, underline and colour spans become span styles,
 * and each link becomes a "URL" annotation over its text, which the text layer opens on a tap.
 */
fun String.toAnnotatedString(): AnnotatedString {
    val spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    val spanStyles = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    val annotations = mutableListOf<AnnotatedString.Range<String>>()
    // Asking for Any returns every span over the whole text, so overlapping or nested spans each
    // add their own range.
    for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        // A BOLD_ITALIC StyleSpan sets both weight and style, while a NORMAL one adds a range
        // whose fields are all null.
        when (span) {
            is URLSpan -> annotations += AnnotatedString.Range(span.url, start, end, "URL")
            is StyleSpan -> spanStyles += AnnotatedString.Range(
                SpanStyle(
                    fontWeight = if (span.style and Typeface.BOLD != 0) FontWeight.Bold else null,
                    fontStyle = if (span.style and Typeface.ITALIC != 0) FontStyle.Italic else null,
                ),
                start, end
            )
            is UnderlineSpan -> spanStyles += AnnotatedString.Range(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is ForegroundColorSpan -> spanStyles += AnnotatedString.Range(SpanStyle(color = Color(span.foregroundColor)), start, end)
        }
    }
    // The ranges use offsets into spanned, so they line up with spanned.toString() and not with
    // the HTML source.
    return AnnotatedString(spanned.toString(), spanStyles, annotations)
}
