/*
 * Composes one target of an animated transition inside a rotating layer. It reads the enter/exit
 * state from the scope, maps the current and target states to angles, and animates between them
 * with the spec from TransitionRotationSpec. The animated State, the transition and the density
 * feed a remembered TransitionGraphicsLayerBlock, which becomes the layer modifier of the one
 * layout node holding the caller's content. Each composer.T start must stay matched by a
 * composer.s end in this exact order.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.animation.EnterExitState
import androidx.compose.runtime.j_2
import androidx.compose.ui.platform.h1_2
import com.calreren.sdk.box.params.JGOTransition

internal class TransitionContent(
    val transition: JGOTransition?,
    val content: Function4<Any, Any?, j_2, Int, Unit>,
    val dirty: Int
) : Function4<androidx.compose.animation.f_2, Any?, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.animation.f_2, target: Any?, composable: j_2, changed: Int) {
        val state = (scope as androidx.compose.animation.g_2).a()
        val transitionSpec = TransitionRotationSpec
        val composer = composable as androidx.compose.runtime.n_2
        composer.T(-1338768149)
        composer.T(-142660079)

        // Rotation in degrees for the current and the target enter/exit state
        val initialState = state.b()
        composer.T(1124001077)
        // PreEnter is -90, Visible 0 and PostExit 90, so a move from Visible to PostExit animates
        // 0 to 90.
        val initialValue = when (initialState) {
            EnterExitState.PreEnter -> -90f
            EnterExitState.Visible -> 0f
            EnterExitState.PostExit -> 90f
        }
        composer.s(false)
        val targetState = state.d()
        composer.T(1124001077)
        val targetValue = when (targetState) {
            EnterExitState.PreEnter -> -90f
            EnterExitState.Visible -> 0f
            EnterExitState.PostExit -> 90f
        }
        composer.s(false)
        val animation = androidx.compose.animation.core.e0_2.q(
            state,
            initialValue,
            targetValue,
            transitionSpec.invoke(state.c(), composer, 0),
            composer
        )
        composer.s(false)
        composer.s(false)

        val density = composer.l(h1_2.e).density

        // Remembered graphics layer block, recreated when its inputs change
        composer.T(-1537286981)
        // Kotlin's or, unlike ||, runs every check each time, so each input is compared and
        // recorded even when an earlier one already changed.
        val invalid = composer.g(transition) or composer.g(animation) or composer.d(density)
        var layerBlock = composer.J()
        // The block is rebuilt when any input changed or the slot still holds i_2.a, and stored
        // with e0 so unchanged passes reuse it.
        if (invalid || layerBlock === androidx.compose.runtime.i_2.a) {
            layerBlock = TransitionGraphicsLayerBlock(
                transition = transition,
                density = density,
                rotation = animation
            )
            composer.e0(layerBlock)
        }
        composer.s(false)
        val modifier = androidx.compose.ui.graphics.b0_2.n(
            androidx.compose.foundation.layout.n0_2.c,
            layerBlock as Function1<androidx.compose.ui.graphics.c0_2, Unit>
        )

        // Box aligned to the top start: emit the layout node, then the content inside it
        composer.T(733328855)
        val measurePolicy = androidx.compose.foundation.layout.m_2.c(a3.d_2.g, false, composer)
        composer.T(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.o()
        val constructor = androidx.compose.ui.node.f_2.b
        val skippableUpdate = androidx.compose.ui.layout.q_2.i(modifier)
        if (composer.a !is androidx.compose.runtime.d_2) {
            t5.b_2.U()
        }
        composer.W()
        // When O is set a new node is built from constructor; otherwise the current node is reused
        // through h0.
        if (composer.O) {
            composer.n(constructor)
        } else {
            composer.h0()
        }
        kotlinx.coroutines.e0_2.r1(composer, measurePolicy, androidx.compose.ui.node.f_2.f)
        kotlinx.coroutines.e0_2.r1(composer, localMap, androidx.compose.ui.node.f_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.f_2.i
        if (composer.O || composer.J() != compositeKeyHash) {
            a5.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        a5.a_2.x(0, skippableUpdate, androidx.compose.runtime.x1_2(composer), composer, 2058660585)
        content.invoke(
            androidx.compose.foundation.layout.p_2.a,
            target,
            composer,
            changed and 0x70 or (8 and dirty shl 3 or 6)
        )
        composer.s(false)
        composer.s(true)
        composer.s(false)
        composer.s(false)
    }
}
