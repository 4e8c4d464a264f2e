package com.calreren.sdk.ui;

/**
 * The screen edge a tray slides in from.
 */
public enum JGOTray$Edge {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
