/*
 * Reads the tray height from parameter 1 and uses 200 when it is absent.
 */
package com.calreren.sdk.actiondata

import functions.Supplier

internal class ToggleTrayHeightSupplier(private val params: ActionRequest): Supplier<Float> {
    override fun invoke(): Float = params.forIndex(1).asFloat() ?: 200.0f
}
