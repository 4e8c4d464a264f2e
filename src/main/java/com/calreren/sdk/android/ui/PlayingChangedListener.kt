package com.calreren.sdk.android.ui

import android.app.Dialog
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Closes the full-screen video dialog when playing stops after a playback error, or, without a
 * controller to close it by hand, when the video has played to its end.
 */
class PlayingChangedListener(
    private val playbackErrorOccurred: BooleanRef,
    private val hasController: Boolean,
    private val dialog: Dialog
) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        if (!isPlaying && (playbackErrorOccurred.element || !hasController)) {
            dialog.dismiss()
        }
    }
}
