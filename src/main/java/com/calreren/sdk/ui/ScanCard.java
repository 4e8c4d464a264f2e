/*
 * A dialog element that hands its regex to the renderer's card scanner and is compared, hashed and
 * printed by that regex.
 */
package com.calreren.sdk.ui;

import com.calreren.sdk.android.ui.JGODialogRenderer;

import kotlin.coroutines.Continuation;
import kotlin.text.Regex;

public final class ScanCard extends DialogElement {
    public final Regex regex;

    public ScanCard(Regex regex) {
        super();
        // regex must be non-null, because hashCode calls regex.hashCode() without a null check.
        Preconditions2.checkNotNullParameter(regex, "regex");
        this.regex = regex;
    }

    @Override
    public final Object render(DialogRenderer renderer, Continuation continuation) {
        // Works only with a JGODialogRenderer; any other renderer throws ClassCastException. The
        // scan result is returned as is.
        return ((JGODialogRenderer) renderer).scanner.cardScan(regex, continuation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanCard)) {
            return false;
        }
        ScanCard card = (ScanCard) other;
        if (!Preconditions2.areEqual(regex, card.regex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return regex.hashCode();
    }

    @Override
    public final String toString() {
        return "ScanCard(regex=" + regex + ")";
    }
}
