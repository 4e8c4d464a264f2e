/*
 * Restart lambda for layout.monitorSystemTheme. It repeats the call with the captured flags, with
 * the lowest bit set, through updateChangedFlags; its own flags argument is unused.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class MonitorSystemThemeComposable(
    private val layout: JGOMainComposeLayout,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        layout.monitorSystemTheme(composer, updateChangedFlags(changed.or(0x1)))
    }
}
