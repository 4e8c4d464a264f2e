package com.calreren.sdk.ui;

/**
 * The box side of a scroll container's layer (layout boxes and replicators): a box that scrolls,
 * swipes or pulls to refresh, and restores its scroll offsets.
 */
public interface ComponentModel extends ScrollableViewModel {
}
