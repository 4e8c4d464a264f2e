/*
 * Returns the offset with its sign flipped, so 120 becomes -120.
 */
package com.calreren.sdk.ui.compose

internal object NegateOffset4 : Function1<Int, Int> {
    override fun invoke(value: Int) = -value
}
