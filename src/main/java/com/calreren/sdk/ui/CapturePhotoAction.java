/*
 * Dialog element that asks the renderer to capture a photo with the given options. Equality and
 * hashing rely on the options alone.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.android.ui.JGODialogRenderer;

import kotlin.coroutines.Continuation;

public final class CapturePhotoAction extends DialogElement {
    public final CaptureOptions options;

    public CapturePhotoAction(CaptureOptions options) {
        this.options = options;
    }

    @Override
    public final Object render(DialogRenderer renderer, Continuation continuation) {
        // Casts to JGODialogRenderer, so any other DialogRenderer throws ClassCastException. The
        // suspend call's result or suspension marker is returned unchanged.
        return ((JGODialogRenderer) renderer).capturePhoto(options, continuation);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CapturePhotoAction)) {
            return false;
        }
        CapturePhotoAction other = (CapturePhotoAction) o;
        if (!Preconditions2.areEqual(options, other.options)) {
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
        return "CapturePhoto(options=" + options + ")";
    }
}
