/*
 * Private composable that draws JGOSwitchLayer for the given switch view model.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.JGOSwitchViewModel

@Composable
private fun JGOSwitchLayerContent(
    viewModel: JGOSwitchViewModel,
    changed: Int,
) {
    JGOSwitchLayer(viewModel)
}
