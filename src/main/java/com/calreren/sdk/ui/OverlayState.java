package com.calreren.sdk.ui;

/**
 * What the loading overlay shows: nothing, or a message.
 */
public abstract class OverlayState {
}
