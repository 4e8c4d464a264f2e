/*
 * Raises negative Floats to 0.0f; NaN and -0.0f pass through unchanged because neither compares
 * less than 0.
 */
package com.calreren.sdk.box.params

internal object UFloatLambda : (Float) -> Float {
    override fun invoke(p1: Float): Float {
        return if (p1 < 0) 0.0f else p1
    }
}
