package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object SliderBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        // Any change among these nine keys, including steps and box orientation, reruns one handler,
        // so all slider properties are recomputed together.
        listener.observe(
            arrayOf(
                JGONodeAttributeKey.SLIDERBOX_THUMB_RADIUS,
                JGONodeAttributeKey.SLIDERBOX_TRACK_HEIGHT,
                JGONodeAttributeKey.SLIDERBOX_MIN_VALUE,
                JGONodeAttributeKey.SLIDERBOX_MAX_VALUE,
                JGONodeAttributeKey.SLIDERBOX_THUMB_COLOR,
                JGONodeAttributeKey.SLIDERBOX_MIN_TRACK_COLOR,
                JGONodeAttributeKey.SLIDERBOX_MAX_TRACK_COLOR,
                JGONodeAttributeKey.SLIDERBOX_STEPS,
                JGONodeAttributeKey.BOX_ORIENTATION
            ),
            SliderStyleBinding
        )
        // Enabled and current value each get their own handler; the value handler also reruns when the range changes.
        listener.observe(arrayOf(JGONodeAttributeKey.FORMFIELDBOX_ENABLED), SliderEnabledBinding)
        listener.observe(
            arrayOf(
                JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE,
                JGONodeAttributeKey.SLIDERBOX_MIN_VALUE,
                JGONodeAttributeKey.SLIDERBOX_MAX_VALUE
            ),
            SliderValueBinding
        )
    }
}
