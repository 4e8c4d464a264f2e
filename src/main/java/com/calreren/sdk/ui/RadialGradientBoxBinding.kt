/*
 * Builds RadialGradientParams from a radial gradient box and stores them in a text view state's
 * text; it is a plain function of state and box, not an attribute observer.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.DpOffset
import com.calreren.sdk.box.RadialGradientBox
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.TextViewState
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.HexColorParser

internal object RadialGradientBoxBinding : (TextViewState, RadialGradientBox) -> Unit {
    override operator fun invoke(state: TextViewState, box: RadialGradientBox) {
        // Each colour's alpha is the box opacity times the parsed colour's own alpha fraction,
        // e.g. opacity 0.5 on alpha 255 gives 0.5; an unparseable start colour falls back to
        // black, an end colour to transparent.
        state.text.value = RadialGradientParams(
            (HexColorParser.parse(box.startColor.evaluate(ParserState.EMPTY) as String?) ?: ColorUtils.BLACK)
                .withAlpha((box.startOpacity.evaluateIfNeeded() as Number).toDouble() * ((HexColorParser.parse(box.startColor.evaluate(ParserState.EMPTY) as String?) ?: ColorUtils.BLACK).alpha / 255.0)),
            (HexColorParser.parse(box.endColor.evaluate(ParserState.EMPTY) as String?) ?: ColorUtils.TRANSPARENT)
                .withAlpha((box.endOpacity.evaluateIfNeeded() as Number).toDouble() * ((HexColorParser.parse(box.endColor.evaluate(ParserState.EMPTY) as String?) ?: ColorUtils.TRANSPARENT).alpha / 255.0)),
            DpOffset((box.startX.evaluateIfNeeded() as Number).toFloat(), (box.startY.evaluateIfNeeded() as Number).toFloat()),
            (box.radius.evaluateIfNeeded() as Number).toFloat(),
        )
    }
}
