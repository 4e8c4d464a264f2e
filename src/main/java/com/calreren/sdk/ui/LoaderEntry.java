package com.calreren.sdk.ui;

/**
 * One pending loader message in the OverlayQueue. Entries are compared by identity, so the same
 * text shown twice is queued twice.
 */
public final class LoaderEntry {
    public final String message;

    public LoaderEntry(String message) {
        this.message = message;
    }
}
