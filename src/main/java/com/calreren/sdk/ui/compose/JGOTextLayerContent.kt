/*
 * Private composable that draws JGOTextLayer for the given ViewSink.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.ViewSink

@Composable
private fun JGOTextLayerContent(
    viewModel: ViewSink,
    changed: Int,
) {
    JGOTextLayer(viewModel)
}
