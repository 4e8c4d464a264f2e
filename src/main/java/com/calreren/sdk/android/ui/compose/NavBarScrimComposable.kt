/*
 * Restart lambda for layout.navBarScrim. It replays the call with the captured box scope and
 * navigation bar theme, which may be null, and the captured flags with the lowest bit set, passed
 * through updateChangedFlags.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calreren.sdk.ui.SystemBarTheme

internal class NavBarScrimComposable(
    private val layout: JGOMainComposeLayout,
    private val scope: BoxScope,
    private val navigationBarTheme: SystemBarTheme?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        layout.navBarScrim(scope, navigationBarTheme, composer, updateChangedFlags(changed.or(0x1)))
    }
}
