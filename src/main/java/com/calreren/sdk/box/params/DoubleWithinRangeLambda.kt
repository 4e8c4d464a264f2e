/*
 * Clamps a Double between optional bounds, and a null bound leaves that side open, so (null, 5.0)
 * maps 7.0 to 5.0.
 */
package com.calreren.sdk.box.params

internal class DoubleWithinRangeLambda(
    private val minimumValue: Double?,
    private val maximumValue: Double?,
) : (Double) -> Double {
    override fun invoke(p1: Double): Double {
        return p1.coerceIn(minimumValue, maximumValue)
    }
}
