/*
 * Restart lambda for layout.content. It replays the call with the captured state and the captured
 * flags, with the lowest bit set, through updateChangedFlags. The flags it receives are ignored.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ContentLayoutComposable(
    private val layout: JGOMainComposeLayout,
    private val appViewState: AppViewState,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        layout.content(appViewState, composer, updateChangedFlags(changed.or(0x1)))
    }
}
