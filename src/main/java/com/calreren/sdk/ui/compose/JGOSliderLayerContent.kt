/*
 * Private composable that draws JGOSliderLayer for the given slider view model.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.JGOSliderViewModel

@Composable
private fun JGOSliderLayerContent(
    viewModel: JGOSliderViewModel,
    changed: Int,
) {
    JGOSliderLayer(viewModel)
}
