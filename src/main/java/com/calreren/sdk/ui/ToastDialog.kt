/*
 * Shows a toast whose length is chosen from the duration parameter, mapped onto Android's two
 * toast lengths.
 */
package com.calreren.sdk.ui

import android.widget.Toast
import com.calreren.sdk.android.ui.JGODialogRenderer
import layout.LayoutParam

internal data class ToastDialog(
    val msg: String,
    val duration: LayoutParam
) : DialogElement() {
    override suspend fun render(renderer: DialogRenderer) {
        renderer as JGODialogRenderer
        // LEADING selects the long toast and LEADING_ALT the short one. An UpToMillis value picks
        // its length by a threshold.
        when (duration) {
            LeadingAlignment.LEADING -> Toast.makeText(renderer.activity, msg, Toast.LENGTH_LONG).show()
            LeadingAlignment.LEADING_ALT -> Toast.makeText(renderer.activity, msg, Toast.LENGTH_SHORT).show()
            is UpToMillis -> Toast.makeText(
                renderer.activity,
                msg,
                if (duration.millis < 2500) {
                    // Below 2500 ms the short length is used. For example, 2000 gives
                    // LENGTH_SHORT, while 2500 or 3000 gives LENGTH_LONG.
                    Toast.LENGTH_SHORT
                } else {
                    Toast.LENGTH_LONG
                }
            ).show()
        }
    }

    override fun toString(): String = "Toast(msg=$msg, duration=$duration)"
}
