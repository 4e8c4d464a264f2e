/*
 * Formats the scene, or null, into the setTrayScene text each time it is invoked.
 */
package com.calreren.sdk.android.ui.compose

import com.calreren.sdk.ui.JGOTraySceneViewModel

internal class SetTraySceneMessage(
    private val scene: JGOTraySceneViewModel?,
) : () -> String {
    override fun invoke() = "setTrayScene($scene)"
}
