/*
 * Shows a single-choice list in a Material alert dialog and suspends the caller until the user
 * answers. render returns the chosen index if OK is pressed with a row selected. It returns null
 * if OK is pressed with none selected. It throws JGOUserCanceledException if the dialog is
 * dismissed without OK.
 */
package com.calreren.sdk.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calreren.sdk.android.ui.JGODialogRenderer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal data class ListPickerDialog(
    private val items: List<String>,
    private val initialIndex: Int?,
    private val title: String?,
    val trigger: BindingTarget?,
) : DialogElement() {
    override suspend fun render(renderer: DialogRenderer): Int? {
        renderer as JGODialogRenderer
        // selection starts at initialIndex, or -1 for no choice, and each tap on a row overwrites
        // it.
        return suspendCancellableCoroutine { continuation ->
            var selection: Int = initialIndex ?: -1

            val builder = MaterialAlertDialogBuilder(renderer.activity)
                .setTitle(title)
                .setSingleChoiceItems(
                    items.toTypedArray<CharSequence>(),
                    initialIndex ?: -1
                ) { _, which ->
                    selection = which
                }
                .setOnDismissListener {
                    // The positive button resumes first; only an unanswered dialog is canceled here.
                    if (continuation.isActive) {
                        continuation.resumeWithException(JGOUserCanceledException())
                    }
                }
                .setPositiveButton("OK") { _, _ ->
                    if (selection != -1) {
                        // Example: with items [a, b, c], initialIndex 1 and no tap, OK resumes
                        // with 1. Tapping c first gives 2.
                        continuation.resume(selection)
                    } else {
                        // -1 means there was no initial index and no tap, so OK yields null rather
                        // than a cancel.
                        continuation.resume(null)
                    }
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }

            val dialog = builder.create()
            // Blocks a stray tap outside the dialog from canceling the pick.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    override fun toString(): String =
        "ListPicker(items=$items, initialIndex=$initialIndex, title=$title, trigger=$trigger)"
}
