/*
 * Picks the rotation spec for the current enter/exit segment: PreEnter to Visible uses
 * FlipEnterKeyframes, holding -90 until 200 and reaching 0 at 400; Visible to PostExit uses
 * FlipExitKeyframes, reaching 90 at 200; any other segment gets n0_2(0).
 */
package com.calreren.sdk.ui.compose

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.e0_2
import androidx.compose.animation.core.n0_2
import androidx.compose.animation.core.t0_2
import androidx.compose.animation.core.v_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object TransitionRotationSpec : Function3<t0_2<EnterExitState>, j_2, Int, v_2<Float>> {
    override fun invoke(state: t0_2<EnterExitState>, composable: j_2, changed: Int): v_2<Float> {
        val composer = composable as n_2
        composer.T(423156131)
        val result: v_2<Float> = when {
            state.b(EnterExitState.PreEnter, EnterExitState.Visible) ->
                e0_2.u(FlipEnterKeyframes)

            state.b(EnterExitState.Visible, EnterExitState.PostExit) ->
                e0_2.u(FlipExitKeyframes)

            else -> n0_2(0)
        }
        composer.s(false)

        return result
    }
}
