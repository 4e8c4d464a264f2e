package com.calreren.sdk.ui

/** The image layer's view model as JGOLayersKt names it; ComposeLayerKt draws a Bindable with that layer. */
typealias JGOImageViewModel = Bindable

/** The zoomable image layer's view model as JGOLayersKt names it. */
typealias JGOZoomableImageViewModel = ZoomableImageView
