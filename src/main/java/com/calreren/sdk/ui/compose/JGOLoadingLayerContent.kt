/*
 * Private composable that draws JGOLoadingLayer for the given ColorViewModel.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.ColorViewModel

@Composable
private fun JGOLoadingLayerContent(
    viewModel: ColorViewModel,
    changed: Int,
) {
    JGOLoadingLayer(viewModel)
}
