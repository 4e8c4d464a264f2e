/*
 * Clamps a Float between optional bounds, and a null bound leaves that side open, so (1f, null)
 * maps 0.5f to 1f.
 */
package com.calreren.sdk.box.params

internal class FloatWithinRangeLambda(
    private val minimumValue: Float?,
    private val maximumValue: Float?,
) : (Float) -> Float {
    override fun invoke(p1: Float): Float {
        return p1.coerceIn(minimumValue, maximumValue)
    }
}
