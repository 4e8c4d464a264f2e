package com.calreren.sdk.ui

import android.widget.Toast
import com.calreren.sdk.android.ui.JGODialogRenderer

internal data class ToastDialog(
    val msg: String,
    val duration: Duration
) : DialogElement() {
    override suspend fun render(renderer: DialogRenderer) {
        // Any renderer other than JGODialogRenderer makes this cast throw ClassCastException.
        renderer as JGODialogRenderer
        // Toast offers only two durations, so each Duration maps onto LENGTH_SHORT or LENGTH_LONG.
        when (duration) {
            Duration.UNTIL_DISMISSED -> Toast.makeText(renderer.activity, msg, Toast.LENGTH_LONG).show()
            Duration.DURING_UPDATES -> Toast.makeText(renderer.activity, msg, Toast.LENGTH_SHORT).show()
            is Duration.UpToMillis -> Toast.makeText(
                renderer.activity,
                msg,
                if (duration.millis < 2500) {
                    // Below 2500 ms is short: 2000 gives SHORT, 2500 gives LONG.
                    Toast.LENGTH_SHORT
                } else {
                    Toast.LENGTH_LONG
                }
            ).show()
        }
    }

    override fun toString(): String = "Toast(msg=$msg, duration=$duration)"
}
