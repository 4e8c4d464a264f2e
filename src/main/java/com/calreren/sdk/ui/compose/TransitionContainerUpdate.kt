/*
 * Stores every argument of one CalrerenTransitionContainer call so that, given a fresh composer,
 * the same call can be made again.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.runtime.j_2
import com.calreren.sdk.box.params.JGOTransition

/**
 * Re-runs CalrerenTransitionContainer with the captured arguments.
 */
internal class TransitionContainerUpdate(
    val targetState: Any?,
    val transition: JGOTransition?,
    val modifier: androidx.compose.ui.Modifier,
    val content: Function4<Any, Any?, j_2, Int, Unit>,
    val changed: Int,
    val defaultFlags: Int
) : Function2<j_2, Int, Unit> {
    /**
     * The changed parameter goes unused: the stored changed flags, with bit 1 set, pass through
     * w_2.s, and defaultFlags pass as stored.
     */
    override fun invoke(composable: j_2, changed: Int) {
        CalrerenTransitionContainer(
            targetState = targetState,
            transition = transition,
            modifier = modifier,
            content = content,
            composable = composable,
            changed = androidx.compose.runtime.w_2.s(this.changed or 1),
            defaultFlags = defaultFlags
        )
    }
}
