package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Any change to these gradient attributes rebuilds the view's RadialGradientParams
 * (RadialGradientBoxBinding).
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
        action = RadialGradientBoxBinding,
    )
}
