package com.calreren.sdk.ui

import com.calreren.sdk.box.DpOffset
import com.calreren.sdk.box.RadialGradientBox
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.TextViewState
import com.calreren.sdk.util.ColorUtils
import com.calreren.sdk.util.HexColor

internal object RadialGradientBoxBinding : (TextViewState<RadialGradientParams>, RadialGradientBox) -> Unit {
    override operator fun invoke(state: TextViewState<RadialGradientParams>, box: RadialGradientBox) {
        // Alpha is opacity times the colour's own alpha fraction: opacity 0.5 with alpha 128 gives
        // about 0.25. An unparseable start colour falls back to black, and an unparseable end
        // colour to transparent.
        state.text = RadialGradientParams(
            (HexColor.parse(box.startColor.evaluate(ParserState.EMPTY)) ?: ColorUtils.BLACK)
                .withAlpha(box.startOpacity.evaluateIfNeeded() * ((HexColor.parse(box.startColor.evaluate(ParserState.EMPTY)) ?: ColorUtils.BLACK).alpha / 255.0)),
            (HexColor.parse(box.endColor.evaluate(ParserState.EMPTY)) ?: ColorUtils.TRANSPARENT)
                .withAlpha(box.endOpacity.evaluateIfNeeded() * ((HexColor.parse(box.endColor.evaluate(ParserState.EMPTY)) ?: ColorUtils.TRANSPARENT).alpha / 255.0)),
            DpOffset(box.startX.evaluateIfNeeded().toFloat(), box.startY.evaluateIfNeeded().toFloat()),
            box.radius.evaluateIfNeeded().toFloat(),
        )
    }
}
