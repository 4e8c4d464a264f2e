/*
 * Supplier that returns the fixed Float size given at construction.
 */
package com.calreren.sdk.actiondata

import functions.Supplier

private class ConstantSizeSupplier(private val size: Float): Supplier<Float> {
    override fun invoke(): Float = size
}
