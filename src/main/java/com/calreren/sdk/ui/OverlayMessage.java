/*
 * An OverlayState that carries one message string and is compared, hashed and printed by that
 * string alone.
 */
package com.calreren.sdk.ui;

import text.StringBuilders;

public final class OverlayMessage extends OverlayState {
    public final String message;

    /**
     * No null check is made here, so message may be null.
     */
    public OverlayMessage(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        // Prints as Overlay(message=...), closing with ')'.
        return StringBuilders.appendAndBuild(new StringBuilder("Overlay(message="), message, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverlayMessage)) {
            return false;
        }
        OverlayMessage overlay = (OverlayMessage) other;
        if (!Preconditions2.areEqual(message, overlay.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        // A null message hashes to 0 instead of throwing.
        return message == null ? 0 : message.hashCode();
    }
}
