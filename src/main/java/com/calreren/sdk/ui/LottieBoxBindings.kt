package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object LottieBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        // The animation source, its progress and its property overrides each rerun their own handler.
        listener.observe(arrayOf(JGONodeAttributeKey.LOTTIE_ANIMATION_SRC), LottieSourceBinding)
        listener.observe(arrayOf(JGONodeAttributeKey.LOTTIE_ANIMATION_PROGRESS), LottieProgressBinding)
        listener.observe(arrayOf(JGONodeAttributeKey.LOTTIE_ANIMATION_PROPERTIES), LottiePropertiesBinding)
    }
}
