/*
 * Copies the current values of a CheckboxState into a JGOVideoView and its player each time it
 * runs, so the view follows the latest state.
 */
package com.calreren.sdk.ui.compose

import com.calreren.sdk.android.ui.view.JGOVideoView

internal class JGOVideoViewUpdater(private val state: CheckboxState) : (JGOVideoView) -> Unit {
    override fun invoke(videoView: JGOVideoView) {
        videoView.autoplay = state.autoplay.value
        videoView.gravity = state.gravity.value
        videoView.source = state.source.value
        videoView.useController = state.useController.value
        // The value is converted with toFloat because the player's volume takes a Float.
        videoView.player.volume = state.volume.value.toFloat()
        // Repeat mode 2 repeats everything, 0 turns repeating off
        videoView.player.repeatMode =
            if (state.loop.value) 2 else 0
    }
}
