/*
 * Swaps the tray scene while holding the state's mutex, so it cannot interleave with
 * applyTrayState. A non-null scene is published before its onLayoutCreated call; null closes the
 * drawer first.
 */
package com.calreren.sdk.android.ui.compose

import com.calreren.sdk.ui.JGOTraySceneViewModel
import kotlinx.coroutines.sync.withLock

internal suspend fun AppViewState.applyTrayScene(scene: JGOTraySceneViewModel?) {
    mutex.withLock {
        if (scene != null) {
            trayScene.value = scene
            scene.onLayoutCreated()
        } else {
            // Closes the drawer
            drawerState.close()
            trayScene.value = null
        }
    }
}
