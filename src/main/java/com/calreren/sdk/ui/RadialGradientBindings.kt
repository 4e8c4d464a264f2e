package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Any change to these gradient attributes only invalidates the recycler view; the view itself is
 * not updated here.
 */
internal val radialGradientBindings = { listener: AttributeListener ->
    listener.observe(
        JGONodeAttributeKey.GRADIENTBOX_START_COLOR,
        JGONodeAttributeKey.GRADIENTBOX_END_COLOR,
        JGONodeAttributeKey.GRADIENTBOX_START_OPACITY,
        JGONodeAttributeKey.GRADIENTBOX_END_OPACITY,
        JGONodeAttributeKey.GRADIENTBOX_START_X,
        JGONodeAttributeKey.GRADIENTBOX_START_Y,
        JGONodeAttributeKey.GRADIENTBOX_RADIUS,
    ) { bind, linkedBox ->
        bind.source.recyclerViewInvalidate()
    }
}
