package com.calreren.sdk.ui.compose

import androidx.compose.animation.core.h0_2

// Stays edge-on for the first half, then turns into view
internal object FlipEnterKeyframes : Function1<h0_2<Float>, Unit> {
    /**
     * Lasts 400 ms: holds at -90 until 200 ms, then reaches 0 at 400.
     */
    override fun invoke(value: h0_2<Float>) {
        value.a = 400
        value.a(0, -90f)
        value.a(200, -90f)
        value.a(400, 0f)
    }
}
