/*
 * One shared callback that does nothing when invoked.
 */
package com.calreren.sdk.ui.compose

internal object CalrerenLoadingOverlayNoOp : () -> Unit {
    override fun invoke() = Unit
}
