/*
 * Opens or closes the drawer while holding the same mutex as applyTrayScene. Drawer moves and
 * scene swaps therefore run one at a time, never overlapping.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.material.DrawerValue
import androidx.compose.material.k0_2
import androidx.compose.material.fork.b_2
import kotlinx.coroutines.sync.withLock

internal suspend fun AppViewState.applyTrayState(open: Boolean) {
    mutex.withLock {
        if (open) {
            // Animates the drawer to the open position
            val swipeState = drawerState.state
            swipeState.j.a(k0_2(DrawerValue.Open, swipeState, b_2.b))
        } else {
            // Closes the drawer
            drawerState.close()
        }
    }
}
