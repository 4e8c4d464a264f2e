/*
 * Clamps a layout dimension into the range 0f to 65535.75f, so -3f becomes 0f.
 */
package com.calreren.sdk.box.params

internal object LayoutDimensionLambda : (Float) -> Float {
    override fun invoke(p1: Float): Float {
        return p1.coerceIn(0f, 65535.75f)
    }
}
