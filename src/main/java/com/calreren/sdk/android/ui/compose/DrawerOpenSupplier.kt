package com.calreren.sdk.android.ui.compose

import androidx.compose.material.DrawerValue
import androidx.compose.material.fork.a_2

internal class DrawerOpenSupplier(
    private val drawerState: a_2,
) : () -> Boolean {
    /**
     * True only for Open; every other drawer value reads as false.
     */
    override fun invoke() = drawerState.a.b() == DrawerValue.Open
}
