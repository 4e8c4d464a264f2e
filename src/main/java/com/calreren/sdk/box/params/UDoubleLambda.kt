/*
 * Raises negative Doubles to 0.0; NaN and -0.0 pass through unchanged because neither compares
 * less than 0.
 */
package com.calreren.sdk.box.params

internal object UDoubleLambda : (Double) -> Double {
    override fun invoke(p1: Double): Double {
        return if (p1 < 0) 0.0 else p1
    }
}
