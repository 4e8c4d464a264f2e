/*
 * The supplier reads no snapshot state, so the flow emits the captured root once and then waits
 * until its LaunchedEffect is cancelled.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.g3_2
import com.calreren.sdk.ui.AppRoot

internal suspend fun collectRootFocus(root: AppRoot?, focusManager: FocusManager) =
    snapshotFlow(RootValueSupplier(root)).collect(g3_2(focusManager, 1))
