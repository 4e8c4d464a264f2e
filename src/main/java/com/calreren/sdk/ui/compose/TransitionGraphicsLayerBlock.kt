/*
 * Turns the animated rotation into layer settings on each call: horizontal flips write it to f and
 * vertical flips to e, with the plain and _SLIDE variants taking opposite signs, while every other
 * transition writes 0 to both.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.o0
import com.calreren.sdk.box.params.JGOTransition

internal class TransitionGraphicsLayerBlock(
    private val transition: JGOTransition?,
    private val density: Float,
    private val rotation: State<*>
) : Function1<c0_2, Unit> {
    override fun invoke(value: c0_2) {
        val layer = value as o0
        layer.f(
            when (transition) {
                // rotation.value must be a Number; a rotation of 45 gives f = -45 for
                // FLIP_ACROSS_HORIZONTAL and 45 for its _SLIDE variant.
                JGOTransition.FLIP_ACROSS_HORIZONTAL -> -(rotation.value as Number).toFloat()
                JGOTransition.FLIP_ACROSS_HORIZONTAL_SLIDE -> (rotation.value as Number).toFloat()
                else -> 0f
            }
        )

        layer.e(
            when (transition) {
                JGOTransition.FLIP_ACROSS_VERTICAL -> (rotation.value as Number).toFloat()
                JGOTransition.FLIP_ACROSS_VERTICAL_SLIDE -> -(rotation.value as Number).toFloat()
                else -> 0f
            }
        )

        // Hide the content once it has turned edge-on
        layer.a(
            when (transition) {
                // Only PostExit's 90 reaches the threshold; PreEnter's -90 still gives 1.
                JGOTransition.FLIP_ACROSS_HORIZONTAL,
                JGOTransition.FLIP_ACROSS_HORIZONTAL_SLIDE,
                JGOTransition.FLIP_ACROSS_VERTICAL,
                JGOTransition.FLIP_ACROSS_VERTICAL_SLIDE -> if ((rotation.value as Number).toFloat() >= 90f) 0f else 1f

                else -> 1f
            }
        )

        // c is always density times 16, so a density of 2.5 gives 40.
        layer.c(density * 16f)
    }
}
