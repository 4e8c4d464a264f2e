/*
 * Turns a ZoomableImageView into a ListState by passing it straight to ListState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.ZoomableImageView

internal object ListStateFactory : (ZoomableImageView) -> ListState {
    override fun invoke(viewModel: ZoomableImageView): ListState =
        ListState(viewModel)
}
