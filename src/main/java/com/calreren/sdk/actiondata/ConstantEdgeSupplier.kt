/*
 * Supplier that returns the fixed tray edge given at construction on every call.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.`JGOTray$Edge`
import functions.Supplier

private class ConstantEdgeSupplier(private val edge: `JGOTray$Edge`): Supplier<`JGOTray$Edge`> {
    override fun invoke(): `JGOTray$Edge` = edge
}
