/*
 * Turns a Bindable into an ImageViewState by passing it straight to ImageViewState.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.Bindable

internal object ImageViewStateFactory: (Bindable) -> ImageViewState {
    override fun invoke(viewModel: Bindable): ImageViewState = ImageViewState(viewModel)
}
