/*
 * Predicate that is true for finite Floats and false for NaN and either infinity.
 */
package com.calreren.sdk.box.params

internal object FiniteFloatLambda : (Float) -> Boolean {
    override fun invoke(p1: Float): Boolean {
        return p1.isFinite()
    }
}
