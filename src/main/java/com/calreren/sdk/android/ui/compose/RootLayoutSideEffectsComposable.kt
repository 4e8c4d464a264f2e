/*
 * Restart lambda for layout.rootLayoutSideEffects. It replays the call with the constraints
 * captured at creation and the captured flags, with the lowest bit set, via updateChangedFlags;
 * the incoming flags are ignored.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Constraints

internal class RootLayoutSideEffectsComposable(
    private val layout: JGOMainComposeLayout,
    private val constraints: Constraints,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        layout.rootLayoutSideEffects(constraints, composer, updateChangedFlags(changed.or(0x1)))
    }
}
