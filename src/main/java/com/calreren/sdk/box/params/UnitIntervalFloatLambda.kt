package com.calreren.sdk.box.params

/**
 * Clamps a Float into the range 0f to 1f, so 1.5f becomes 1f and -0.2f becomes 0f.
 */
internal object UnitIntervalFloatLambda : (Float) -> Float {
    override fun invoke(p1: Float): Float {
        return p1.coerceIn(0.0f, 1.0f)
    }
}
