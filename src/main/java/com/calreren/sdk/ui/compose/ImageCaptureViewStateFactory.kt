/*
 * Builds an ImageCaptureViewState for each view model, passing along the capture and clear
 * callbacks fixed when this factory is constructed.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.ui.ImageCaptureViewModel

internal class ImageCaptureViewStateFactory(
    private val capture: (Any?, Any?) -> Unit,
    private val clear: () -> Unit,
    ) : (ImageCaptureViewModel) -> ImageCaptureViewState {
    override fun invoke(it: ImageCaptureViewModel): ImageCaptureViewState =
        ImageCaptureViewState(it, capture, clear)
}
