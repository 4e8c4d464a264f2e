package com.calreren.sdk.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calreren.sdk.android.ui.JGODialogRenderer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Render a simple message containing title, message and a single positive dismissal button.
 */
internal data class Message(
    val msg: String,
    val btnText: String = "OK",
    val title: String? = null,
    val markup: Boolean = false
) : DialogElement() {
    init {
        // A blank message or button text throws IllegalArgumentException at construction.
        require(msg.isNotBlank())
        require(btnText.isNotBlank())
    }

    override suspend fun render(renderer: DialogRenderer) {
        // Newlines become <br/> tags only when markup is set.
        val text = if (markup) msg.replace("\n", "<br/>") else msg
        // Any renderer other than JGODialogRenderer fails here with ClassCastException.
        val androidRenderer = renderer as JGODialogRenderer
        // Suspends until the dialog has been dismissed.
        suspendCoroutine<Unit> { continuation ->
            MaterialAlertDialogBuilder(androidRenderer.activity)
                .setTitle(title ?: "")
                .setMessage(if (markup) android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY) else text)
                .setOnDismissListener { continuation.resume(Unit) }
                .setPositiveButton(btnText, null)
                .create()
                .show()
        }
    }
}
