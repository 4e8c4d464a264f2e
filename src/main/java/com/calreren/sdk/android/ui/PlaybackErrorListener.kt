package com.calreren.sdk.android.ui

import kotlin.jvm.internal.Ref.BooleanRef

/** Marks the full-screen video as failed, for the playing listener, and logs the source. */
class PlaybackErrorListener(
    private val renderer: JGODialogRenderer,
    private val playbackErrorOccurred: BooleanRef,
    private val source: String
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        playbackErrorOccurred.element = true
        renderer.logger.error("JGODialogRenderer", error) { "Could not play video $source" }
    }
}
