/*
 * A dialog element that asks the renderer to select an image with the given CaptureOptions, and is
 * compared, hashed and printed by those options.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.android.ui.JGODialogRenderer;

import kotlin.coroutines.Continuation;

public final class SelectImage extends DialogElement {
    public final CaptureOptions options;

    public SelectImage(CaptureOptions options) {
        this.options = options;
    }

    @Override
    public final Object render(DialogRenderer renderer, Continuation continuation) {
        CaptureOptions options = this.options;
        // Works only with a JGODialogRenderer; any other renderer throws ClassCastException. The
        // renderer's result is returned unchanged, so a suspended call passes straight back to the
        // caller.
        return ((JGODialogRenderer) renderer).selectImage(options, continuation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectImage)) {
            return false;
        }
        SelectImage select = (SelectImage) other;
        if (!Preconditions2.areEqual(options, select.options)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return options.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectImage(options=" + options + ")";
    }
}
