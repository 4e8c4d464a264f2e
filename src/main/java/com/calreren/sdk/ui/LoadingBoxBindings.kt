package com.calreren.sdk.ui

import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object LoadingBoxBindings : (AttributeListener) -> Unit {
    override fun invoke(listener: AttributeListener) {
        // Only the foreground color key triggers an update of this view.
        listener.observe(arrayOf(JGONodeAttributeKey.BOX_FG_COLOR), LoadingColorBinding)
    }
}
