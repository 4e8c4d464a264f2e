/*
 * Casts any value to HexColor, giving null when it is not one.
 */
package com.calreren.sdk.box

import com.calreren.sdk.util.HexColor

internal object JGOCommonStyleAttributesHexColorCast: (Any?) -> HexColor? {
    override fun invoke(obj: Any?): HexColor? = obj as? HexColor
}
