/*
 * Returns a suspend callback that sets or clears the tray scene on the view.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.android.ui.compose.AppViewState

internal fun TraySceneSetter(view: AppView): suspend (JGOTraySceneViewModel?) -> Unit = { scene ->
    (view as AppViewState).setTrayScene(scene)
}
