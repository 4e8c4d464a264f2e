package com.calreren.sdk.ui.compose

import androidx.compose.animation.core.h0_2

// Turns edge-on in the first half, then stays there
internal object FlipExitKeyframes : Function1<h0_2<Float>, Unit> {
    /**
     * Lasts 400 ms: reaches 90 at 200 ms, then holds it until 400.
     */
    override fun invoke(value: h0_2<Float>) {
        value.a = 400
        value.a(0, 0f)
        value.a(200, 90f)
        value.a(400, 90f)
    }
}
