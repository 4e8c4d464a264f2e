/*
 * Chooses the enter and exit pair for each JGOTransition: 160 fades for FADE, 250 slides for the
 * four slide values, full-opacity pairs timed by the 400-long flip keyframes for the four flip
 * values, and 32 fades otherwise.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.animation.a0_2
import androidx.compose.animation.c0_2
import androidx.compose.animation.d0_2
import androidx.compose.animation.h_2
import androidx.compose.animation.q0_2
import androidx.compose.animation.r_2
import androidx.compose.animation.w_2
import androidx.compose.animation.core.e0_2
import androidx.compose.animation.core.n0_2
import com.calreren.sdk.box.params.JGOTransition

internal class TransitionContentTransform(
    val transition: JGOTransition?
) : Function1<h_2<*>, r_2> {
    /**
     * A null transition, like any value not listed, falls to the final branch with its 32 fades.
     */
    override fun invoke(value: h_2<*>): r_2 = when (transition) {
        JGOTransition.FADE -> r_2(
            w_2.a(e0_2.w(160, 0, null, 6)),
            w_2.b(n0_2(160))
        )

        // The first spec gets NegateOffset1, so an input of 300 gives -300, and the second gets
        // IdentityOffset1; SLIDE_FROM_RIGHT swaps the signs, and the two vertical values do the
        // same.
        JGOTransition.SLIDE_FROM_LEFT -> r_2(
            w_2.d(e0_2.w(250, 0, null, 6), NegateOffset1),
            w_2.f(e0_2.w(250, 0, null, 6), IdentityOffset1)
        )

        JGOTransition.SLIDE_FROM_RIGHT -> r_2(
            w_2.d(e0_2.w(250, 0, null, 6), IdentityOffset2),
            w_2.f(e0_2.w(250, 0, null, 6), NegateOffset2)
        )

        JGOTransition.SLIDE_FROM_BOTTOM -> r_2(
            w_2.e(e0_2.w(250, 0, null, 6), IdentityOffset3),
            w_2.g(e0_2.w(250, 0, null, 6), NegateOffset3)
        )

        JGOTransition.SLIDE_FROM_TOP -> r_2(
            w_2.e(e0_2.w(250, 0, null, 6), NegateOffset4),
            w_2.g(e0_2.w(250, 0, null, 6), IdentityOffset4)
        )

        // Flips keep full opacity; the rotation itself is driven by the graphics layer
        JGOTransition.FLIP_ACROSS_HORIZONTAL,
        JGOTransition.FLIP_ACROSS_VERTICAL,
        JGOTransition.FLIP_ACROSS_HORIZONTAL_SLIDE,
        JGOTransition.FLIP_ACROSS_VERTICAL_SLIDE -> r_2(
            a0_2(q0_2(d0_2(1.0f, e0_2.u(FlipEnterKeyframes)), null, null, false, null, 62)),
            c0_2(q0_2(d0_2(1.0f, e0_2.u(FlipExitKeyframes)), null, null, false, null, 62))
        ).apply {
            // Only the flip pair also sets d, through d_2.f(2), after the pair is built.
            d = androidx.compose.animation.d_2.f(2)
        }

        else -> r_2(
            w_2.a(e0_2.w(32, 0, null, 6)),
            w_2.b(n0_2(32))
        )
    }
}
