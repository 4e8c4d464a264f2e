/*
 * Shows a message built from slot 0 (title), slot 1 (duration in seconds), slot 2 (button text)
 * and slot 3 (markup flag). A duration that works out above zero milliseconds launches a timed
 * toast in the foreground scope without waiting for it. Any other duration shows a button dialog
 * and awaits it through context.dialogs.
 */
package com.calreren.sdk.actiondata

import com.calreren.sdk.ui.Message
import com.calreren.sdk.ui.ToastDialog
import com.calreren.sdk.ui.UpToMillis
import com.calreren.sdk.ui.tasks.Scope
import kotlin.coroutines.EmptyCoroutineContext

class ShowMessageAction(private val params: ActionRequest) : Action {
    var fallbackTitle: String? = null
    var detail: String? = null

    override suspend fun perform(context: ActionContext) {
        // A blank request title falls back to fallbackTitle; if that is also blank, nothing is
        // shown.
        val title = params.forIndex(0).asString()?.ifBlank { null } ?: fallbackTitle
        if (title.isNullOrBlank()) return
        val buttonText = params.forIndex(2).asString()?.ifBlank { null } ?: "OK"

        val duration = getDurationMillis()
        if (duration > 0) {
            context.executor.launch(Scope.FOREGROUND, EmptyCoroutineContext) {
                context.showMessageForDuration(title, duration)
            }
        } else {
            val markup = params.forIndex(3).asBooleanOrNull() ?: false
            context.dialogs.await(
                Message(title, buttonText, detail, markup)
            )
        }
    }

    private fun getDurationMillis(): Int {
        // Converts seconds to whole milliseconds by truncation: 1.5 gives 1500, and 0.0004 gives
        // 0, which leads to a dialog. A missing or non-numeric value becomes NaN and then -1.
        val duration = params.forIndex(1).asDoubleOrNull() ?: Double.NaN
        return if (duration.isInfinite() || duration.isNaN()) {
            -1
        } else {
            (duration * 1000).toInt()
        }
    }

    override fun toString(): String =
        "SHOW_MESSAGE>${params.forIndex(0).asString()}>" +
                "${getDurationMillis()}>" +
                params.forIndex(2).asString()
}

/** A timed message: a toast shown for about durationMillis. */
private suspend fun ActionContext.showMessageForDuration(title: String, durationMillis: Int) {
    dialogs.await(ToastDialog(title, UpToMillis(durationMillis)))
}
