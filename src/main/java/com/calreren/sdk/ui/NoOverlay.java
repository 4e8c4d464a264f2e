/*
 * One shared instance stands for the empty overlay; the private constructor prevents any other.
 */
package com.calreren.sdk.ui;

/**
 * No loading overlay is shown.
 */
public final class NoOverlay extends OverlayState {
    public static final NoOverlay INSTANCE = new NoOverlay();

    private NoOverlay() {
    }

    @Override
    public String toString() {
        return "NoOverlay";
    }
}
