/*
 * Source for the snapshot flow in collectDrawerOpen. It compares the value read from the holder's
 * state with DrawerValue.Open and yields true only for Open.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.material.DrawerValue
import androidx.compose.material.fork.DrawerStateHolder

internal class DrawerOpenSupplier(
    private val drawerState: DrawerStateHolder,
) : () -> Boolean {
    override fun invoke() = drawerState.state.b() == DrawerValue.Open
}
