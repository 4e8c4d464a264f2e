/*
 * Runs a snapshot flow over DrawerOpenSupplier and hands each emitted open/closed value to a
 * collector built with the focus manager and layout. It suspends until its effect is cancelled.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.material.fork.DrawerStateHolder as a_2
import androidx.compose.material.ripple.e_2
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager

internal suspend fun collectDrawerOpen(
    drawerState: a_2,
    focusManager: FocusManager,
    layout: JGOMainComposeLayout,
) = snapshotFlow(DrawerOpenSupplier(drawerState)).collect(e_2(2, focusManager, layout))
