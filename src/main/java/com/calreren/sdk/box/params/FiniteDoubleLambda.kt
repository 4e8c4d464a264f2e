/*
 * Predicate that is true for finite Doubles and false for NaN and either infinity.
 */
package com.calreren.sdk.box.params

internal object FiniteDoubleLambda : (Double) -> Boolean {
    override fun invoke(p1: Double): Boolean {
        return p1.isFinite()
    }
}
