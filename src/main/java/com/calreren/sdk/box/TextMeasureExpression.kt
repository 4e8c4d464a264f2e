/*
 * Measures text in the form box's placeholder style with a Compose Paragraph, using the scene's
 * AndroidTextMeasurer. It converts the pixel height to density-independent units, rounded up.
 * Disabled boxes skip measuring and return the attribute's stored value.
 */
package com.calreren.sdk.box

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import com.calreren.sdk.box.params.AttributeType
import com.calreren.sdk.box.params.AttributeTypes
import com.calreren.sdk.box.params.BoxParamExpression
import com.calreren.sdk.box.params.NodeAttribute
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.AndroidTextMeasurer
import com.calreren.sdk.ui.compose.toFontTextStyle
import kotlin.math.ceil

/**
 * Measures the line height of the placeholder text style, in density-independent units.
 */
object TextMeasureExpression : BoxParamExpression<JGOBox> {
    override fun getType(): AttributeType = AttributeTypes

    override fun evaluate(
        box: JGOBox,
        attr: NodeAttribute,
        context: ParserState?
    ): Any? {
        // The cast runs before the enabled check, so any box that is not an AbstractFormTextBox
        // throws even when disabled.
        val formBox = box as AbstractFormTextBox
        return if (box.isEnabledFor(context)) {
            val boxContext = box.params
            boxContext.scene.context.rootLayoutSpec.readFontScale(context)
            val textMeasurer = boxContext.scene.context.layoutMeasurement
            val textParam =
                formBox.placeholder.resolve(context)
            // The scene's layoutMeasurement must be an AndroidTextMeasurer, whose context and font
            // resolver feed the paragraph.
            val measurer = textMeasurer as AndroidTextMeasurer
            val androidContext = measurer.context
            val density = Density(androidContext)
            val style = textParam.toFontTextStyle()
            val paragraphDensity = Density(androidContext)
            val fontFamilyResolver = measurer.fontFamilyResolver
            val constraints = Constraints(maxWidth = ceil(10000f).toInt())
            // A paragraph laid out under a wide maximum width with no line limit, whose height
            // comes out in pixels.
            val paragraph = Paragraph(
                paragraphIntrinsics = ParagraphIntrinsics(
                    text = "AgpjZ",
                    style = style,
                    spanStyles = emptyList(),
                    placeholders = emptyList(),
                    density = paragraphDensity,
                    fontFamilyResolver = fontFamilyResolver
                ),
                constraints = constraints,
                maxLines = Int.MAX_VALUE,
                ellipsis = false
            )
            // Pixels are divided by density and rounded up. At density 2.0, a height of 42 px
            // gives 21.0 and a height of 43 px gives 22.0.
            ceil(paragraph.height / density.density)
        } else {
            attr.value as Float?
        }
    }
}
