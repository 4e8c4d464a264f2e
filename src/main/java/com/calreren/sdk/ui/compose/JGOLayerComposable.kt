/*
 * Composable function object that calls JGOLayer with the view model given at construction.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.JGOViewModel

internal class JGOLayerComposable(
    private val viewModel: JGOViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        JGOLayer(
            viewModel = viewModel
        )
    }
}
