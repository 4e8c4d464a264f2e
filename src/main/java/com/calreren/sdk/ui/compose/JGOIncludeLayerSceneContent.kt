/*
 * Renders an included scene's root box as a layer, and draws nothing when the view model is null.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.JGOIncludeSceneViewModel

internal val JGOIncludeLayerSceneContent: @Composable o_2.(JGOIncludeSceneViewModel?) -> Unit = { viewModel ->
    if (viewModel != null) {
        JGOLayer(viewModel.rootBox)
    }
}
