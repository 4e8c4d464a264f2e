/*
 * Describes a dialog with a message, confirm and deny buttons and an optional title, and shows it
 * from a suspending render call. The constructor rejects a blank message or button label. render
 * builds a Material alert dialog on the renderer's activity and suspends the caller on a
 * cancellable continuation. The dismiss listener and both button listeners receive that
 * continuation. equals, hashCode and toString cover all four fields.
 */
package com.calreren.sdk.ui;

import android.app.Dialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calreren.sdk.android.ui.ButtonClickListener;
import com.calreren.sdk.android.ui.DismissListener;
import com.calreren.sdk.android.ui.JGODialogRenderer;

import app.compose.ComposeHelpers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConfirmDialog extends DialogElement {
    public final String message;
    public final String title;
    public final String denyButton;
    public final String confirmButton;

    @Override
    public final Object render(DialogRenderer renderer, kotlin.coroutines.Continuation continuation) {
        ((JGODialogRenderer) renderer).getClass();
        // Wraps the caller's continuation so this call can suspend until a dialog listener resumes
        // cont; cancellability is set up before any listener is given it.
        kotlinx.coroutines.CancellableContinuationImpl cont = new kotlinx.coroutines.CancellableContinuationImpl(com.ibm.icu.impl.v0_2.R(continuation), 1);
        cont.initCancellability();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(((JGODialogRenderer) renderer).activity);
        // A null title is shown as an empty string, while the message and labels go in as stored.
        MaterialAlertDialogBuilder positiveButton = builder.setTitle(this.title == null ? "" : this.title)
                .setMessage(this.message)
                .setOnDismissListener(new DismissListener(((JGODialogRenderer) renderer), cont, 0))
                .setPositiveButton(this.confirmButton, new ButtonClickListener(0, cont));
        // Both button listeners share cont; the confirm one is built with 0 and the deny one with
        // 1, and that first argument is how they differ.
        ButtonClickListener buttonClickListener = new ButtonClickListener(1, cont);
        Dialog dialog = positiveButton.setNegativeButton(this.denyButton, buttonClickListener).create();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Returns the coroutine-suspended marker while cont has not been resumed, which keeps the
        // caller suspended, or the resumed value if a listener already ran.
        Object obj = cont.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return obj;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ConfirmDialog)) {
            return false;
        } else {
            ConfirmDialog other = (ConfirmDialog) o;
            // Fields are checked in the order message, confirm label, deny label, title; XOR with
            // true negates each areEqual result, so the first mismatch returns false.
            if (Preconditions2.areEqual(this.message, other.message) ^ true) {
                return false;
            } else if (Preconditions2.areEqual(this.confirmButton, other.confirmButton) ^ true) {
                return false;
            } else if (Preconditions2.areEqual(this.denyButton, other.denyButton) ^ true) {
                return false;
            } else {
                return Preconditions2.areEqual(this.title, other.title);
            }
        }
    }

    @Override
    public final int hashCode() {
        int h = this.message.hashCode() * 31;
        int n = androidx.compose.foundation.lazy.grid.t_2.h(this.confirmButton, h, 31);
        n = androidx.compose.foundation.lazy.grid.t_2.h(this.denyButton, n, 31);
        String title = this.title;
        return n + (title == null ? 0 : title.hashCode());
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendStringChar(new StringBuilder("Confirm(message=").append(this.message).append(", confirmBtn=").append(this.confirmButton).append(", denyBtn=").append(this.denyButton).append(", title="), this.title, ')');
    }

    public ConfirmDialog(String message) {
        // Uses the labels View and Close and no title.
        this(message, "View", "Close", null);
    }

    public ConfirmDialog(String message, String confirmButton, String denyButton, String title) {
        super();
        Preconditions2.checkNotNullParameter(message, "message");
        this.message = message;
        this.confirmButton = confirmButton;
        this.denyButton = denyButton;
        this.title = title;
        // A blank message, confirm label or deny label throws IllegalArgumentException, checked in
        // that order after the fields are assigned; for example a message of only spaces fails the
        // first check.
        if (!(kotlin.text.StringsKt.isBlank(this.message) ^ true)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!(kotlin.text.StringsKt.isBlank(this.confirmButton) ^ true)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!(kotlin.text.StringsKt.isBlank(this.denyButton) ^ true)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }
}
