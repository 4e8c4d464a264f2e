/*
 * Renders the root scene by passing the view model's rootBox to JGOLayer in o_2 scope.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.JGORootSceneViewModel

internal val CalrerenRootSceneContent: @Composable o_2.(JGORootSceneViewModel) -> Unit = {
    JGOLayer(it.rootBox)
}
