package com.calreren.sdk.ui

import com.calreren.sdk.box.ShadowParams
import com.calreren.sdk.box.TextBox
import com.calreren.sdk.box.params.JGONodeAttributeKey.*
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.PickerState
import com.calreren.sdk.util.HexColor

internal object TextBoxBindings : AttributeBindings<TextBox, PickerState<TextParams>> {
    override operator fun invoke(listener: AttributeListener<TextBox, PickerState<TextParams>>) {
        with(listener) {
            observe(BOX_FG_COLOR) { box ->
                color = box.layout.colorFor(ParserState.EMPTY)
            }
            // A change to any of these keys rebuilds the whole text state. BOX_FG_COLOR is also
            // observed above, so a colour change updates both color and text.
            observe(
                FONT_FAMILY,
                FONT_SIZE,
                FONT_STYLE,
                FONT_WEIGHT,
                FONT_VARIANT,
                TEXTBOX_TEXT,
                TEXTBOX_MARKUP_SUPPORT,
                BOX_MAXLENGTH,
                TEXTBOX_TEXT_TRANSFORM,
                TEXTBOX_LETTER_SPACING,
                TEXTBOX_LINE_HEIGHT,
                TEXTBOX_TEXT_ALIGN,
                TEXTBOX_TEXT_DECORATION,
                BOX_FG_COLOR,
            ) { box ->
                text = box.buildTextState(ParserState.EMPTY)
            }
            // Only TEXTBOX_SHADOW_X triggers this, but y, radius and color are all read again
            // here. An unparseable colour gives black.
            observe(TEXTBOX_SHADOW_X) { box ->
                shadow = ShadowParams(
                    x = box.shadowX.evaluateIfNeeded().toFloat(),
                    y = box.shadowY.evaluateIfNeeded().toFloat(),
                    radius = box.shadowRadius.evaluateIfNeeded().toFloat(),
                    color = HexColor.parse(box.shadowColor.evaluateIfNeeded()) ?: HexColor.BLACK,
                )
            }
        }
    }
}
