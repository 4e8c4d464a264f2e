/*
 * Restart lambda for layout.drawerContent. It replays the call with the captured tray scene, which
 * may be null, and the captured flags with the lowest bit set through updateChangedFlags. Its own
 * flags argument is ignored.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.calreren.sdk.ui.JGOTraySceneViewModel

internal class DrawerContentComposable(
    private val layout: JGOMainComposeLayout,
    private val tray: JGOTraySceneViewModel?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        layout.drawerContent(tray, composer, updateChangedFlags(changed.or(0x1)))
    }
}
