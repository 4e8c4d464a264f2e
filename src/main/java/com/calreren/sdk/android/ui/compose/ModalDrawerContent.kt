/*
 * Side-pane slot passed to ModalDrawerWrapContent in LayoutContent. Unless it may skip, it reads
 * the current tray scene and hands it, possibly null, to layout.drawerContent.
 */
package com.calreren.sdk.android.ui.compose

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.calreren.sdk.ui.JGOTraySceneViewModel

internal class ModalDrawerContent(
    private val layout: JGOMainComposeLayout,
    private val appViewState: AppViewState,
) : (t_2, Composer, Int) -> Unit {
    override fun invoke(drawerScope: t_2, composer: Composer, changed: Int) {
        if ((changed and 0b1010001) == 0b10000) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val scene = appViewState.trayScene.value as JGOTraySceneViewModel?
        layout.drawerContent(scene, composer, 64)
    }
}
