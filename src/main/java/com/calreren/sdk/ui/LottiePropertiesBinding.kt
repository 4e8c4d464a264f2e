/*
 * Turns a Lottie box's animation properties into a map of named colors and numbers and stores it
 * in the target's page items. The raw parameter is first normalised to a map, then each entry is
 * converted to a ColorValue or FloatValue.
 */
package com.calreren.sdk.ui

import com.bugsnag.android.b0_2
import com.calreren.sdk.box.ColorValue
import com.calreren.sdk.box.FloatValue
import com.calreren.sdk.box.LottieBox
import com.calreren.sdk.parsers.JsonParser
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.PageViewState
import com.calreren.sdk.util.HexColorParser
import jsonutil.toPlainMap
import kotlinx.serialization.json.JsonObject

internal object LottiePropertiesBinding : (ScrollEvent, LottieBox) -> Unit {
    override fun invoke(target: ScrollEvent, linkedBox: LottieBox) {
        // The parameter is either a map or a JSON object string.
        val raw = linkedBox.animationProperties.evaluate(ParserState.EMPTY)
        // Any other type, or a string that does not parse to a JSON object, gives an empty map.
        val map: Map<*, *>? = when (raw) {
            is Map<*, *> -> raw
            is String -> (JsonParser.parse(raw) as? JsonObject)?.toPlainMap()
            else -> null
        }
        // String entries become colors, everything else a number; unparsable entries are skipped.
        val newValue = map?.entries?.mapNotNull { (key, value) ->
            if (key != null && value != null) {
                // A string that HexColorParser rejects is dropped and is never retried as a
                // number.
                val itemValue = if (value is String) {
                    HexColorParser.parse(value)?.let { ColorValue(it) }
                } else {
                    b0_2.J(value)?.let { FloatValue(it.toFloat()) }
                }
                // Keys pass through toString. If two keys give the same text, toMap keeps the
                // later entry.
                if (itemValue != null) key.toString() to itemValue else null
            } else null
        }?.toMap() ?: emptyMap()
        (target as PageViewState).pageItems.value = newValue
    }
}
