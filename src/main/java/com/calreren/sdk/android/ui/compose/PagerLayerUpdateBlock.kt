/*
 * Wraps JGOPagerLayer with a fixed view model, so it is invoked with no arguments.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composable
import com.calreren.sdk.ui.BoxViewModel

internal class PagerLayerUpdateBlock(
    private val viewModel: BoxViewModel
) {
    @Composable
    operator fun invoke() {
        JGOPagerLayer(viewModel)
    }
}
