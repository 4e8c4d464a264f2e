/*
 * Source for the snapshot flow in collectRootFocus; it always returns the root captured at
 * construction.
 */
package com.calreren.sdk.android.ui.compose

import com.calreren.sdk.ui.AppRoot

internal class RootValueSupplier(
    private val root: AppRoot?,
) : () -> AppRoot? {
    override fun invoke() = root
}
