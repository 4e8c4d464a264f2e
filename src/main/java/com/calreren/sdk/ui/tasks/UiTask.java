package com.calreren.sdk.ui.tasks;

/**
 * The base of the tray's task values, such as ToggleState.
 */
public abstract class UiTask {
}
