/*
 * Replaces negative Ints with 0, so -5 gives 0, while zero and positive values stay the same.
 */
package com.calreren.sdk.box.params

internal object UIntLambda : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return if (p1 < 0) 0 else p1
    }
}
