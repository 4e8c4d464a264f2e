/*
 * Private composable that draws JGORadialGradientLayer for the given radial gradient view model.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.JGORadialGradientViewModel

@Composable
private fun JGORadialGradientLayerContent(
    viewModel: JGORadialGradientViewModel,
    changed: Int,
) {
    JGORadialGradientLayer(viewModel)
}
