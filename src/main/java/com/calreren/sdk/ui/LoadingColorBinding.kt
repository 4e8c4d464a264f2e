/*
 * Pushes the box's resolved foreground color into a ColorViewState whenever the observed attribute
 * changes.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.FixedHeightBox
import com.calreren.sdk.parsers.ParserState
import com.calreren.sdk.ui.compose.ColorViewState

internal object LoadingColorBinding : (HoverEvent, FixedHeightBox) -> Unit {
    override fun invoke(target: HoverEvent, linkedBox: FixedHeightBox) {
        // The color is resolved with an empty parser state, so no outside variables feed it.
        val newValue = linkedBox.layout.resolveFgColorOrDefault(ParserState.EMPTY)
        (target as ColorViewState).color.value = newValue
    }
}
