package com.calreren.sdk.ui

import com.calreren.sdk.box.ShadowParams
import com.calreren.sdk.box.TextBoxNode
import com.calreren.sdk.box.params.JGONodeAttributeKey.*
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.PickerState
import com.calreren.sdk.util.HexColor
import com.calreren.sdk.util.HexColorParser

internal object TextBoxBindings : AttributeBindings<TextBoxNode, PickerState> {
    override operator fun invoke(listener: BoxAttributeListener<TextBoxNode, PickerState>) {
        with(listener) {
            observe(BOX_FG_COLOR) { box ->
                color.value = box.layout.resolveFgColorOrDefault(ParserState.EMPTY)
            }
            // A change to any of these keys rebuilds the whole text state. BOX_FG_COLOR is also
            // observed above, so a colour change updates both the color and the text (selection).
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
                selection.value = box.buildTextState(ParserState.EMPTY)
            }
            // A change to any shadow key rebuilds the shadow; x, y, radius and color are all read
            // again here. An unparseable colour gives black.
            observe(
                TEXTBOX_SHADOW_X,
                TEXTBOX_SHADOW_Y,
                TEXTBOX_SHADOW_RADIUS,
                TEXTBOX_SHADOW_COLOR,
            ) { box ->
                shadow.value = ShadowParams(
                    (box.shadowX.evaluateIfNeeded() as Number).toFloat(),
                    (box.shadowY.evaluateIfNeeded() as Number).toFloat(),
                    (box.shadowRadius.evaluateIfNeeded() as Number).toFloat(),
                    HexColorParser.parse(box.shadowColor.evaluateIfNeeded() as String?) ?: HexColor.BLACK,
                )
            }
        }
    }
}
