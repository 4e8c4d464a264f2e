/*
 * A dialog element that, when rendered, plays the video at path full screen, passing on whether
 * controls and sound are on.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.android.ui.JGODialogRenderer

internal data class FullScreenVideoDialog(
    val path: String,
    val controls: Boolean,
    val audioEnabled: Boolean
) : DialogElement() {
    /**
     * The renderer must be a JGODialogRenderer, or the cast fails.
     */
    override suspend fun render(renderer: DialogRenderer) {
        (renderer as JGODialogRenderer).playFullScreenVideo(
            source = path,
            hasController = controls,
            soundEnabled = audioEnabled
        )
    }

    override fun toString(): String =
        "FullScreenVideo(path=$path, controls=$controls, audioEnabled=$audioEnabled)"
}
