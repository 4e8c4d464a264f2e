/*
 * Composable function object that calls JGOGradientLayer with the view model it was constructed
 * with.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.JGOGradientViewModel

internal class JGOGradientLayerComposable(
    private val viewModel: JGOGradientViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        JGOGradientLayer(
            viewModel = viewModel
        )
    }
}
