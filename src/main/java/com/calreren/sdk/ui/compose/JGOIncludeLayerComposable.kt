/*
 * Composable function object that calls JGOIncludeLayer with the view model it was constructed
 * with.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.JGOIncludeBoxViewModel

internal class JGOIncludeLayerComposable(
    private val viewModel: JGOIncludeBoxViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        JGOIncludeLayer(
            viewModel = viewModel
        )
    }
}
