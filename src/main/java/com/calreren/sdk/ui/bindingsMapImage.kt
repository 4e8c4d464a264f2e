package com.calreren.sdk.ui

import com.calreren.sdk.box.ImageBox
import com.calreren.sdk.box.`JGOImageBox$ImagePosition`
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.ui.compose.ImageViewState
import com.calreren.sdk.ui.compose.ListState

/**
 * An image box's source (a URL or a QR code, from createImageSource), size, position and repeat,
 * each into its own field of the view state; a zoomable image's ListState takes only the source.
 * A position that names none of the nine gives CENTER.
 */
internal val bindingsMapImage = { listener: AttributeListener ->
    listener.observe(JGONodeAttributeKey.IMAGEBOX_IMAGE_SOURCE) { state: BindingTarget, box: ImageBox ->
        val source = box.createImageSource()
        when (state) {
            is ImageViewState -> state.image.value = source
            is ListState -> state.selection.value = source
        }
    }
    listener.observe(JGONodeAttributeKey.IMAGEBOX_IMAGE_SIZE) { state: BindingTarget, box: ImageBox ->
        if (state is ImageViewState) state.gravity.value = box.imgSizeParam.evaluateIfNeeded()
    }
    listener.observe(JGONodeAttributeKey.IMAGEBOX_IMAGE_POSITION) { state: BindingTarget, box: ImageBox ->
        val position = box.imgPositionParam.evaluateIfNeeded() as String?
        if (state is ImageViewState) {
            state.position.value = `JGOImageBox$ImagePosition`.values().firstOrNull { it.jsonValue == position }
                ?: `JGOImageBox$ImagePosition`.CENTER
        }
    }
    listener.observe(JGONodeAttributeKey.IMAGEBOX_IMAGE_REPEAT) { state: BindingTarget, box: ImageBox ->
        if (state is ImageViewState) state.repeat.value = box.imgRepeatParam.evaluateIfNeeded()
    }
}
