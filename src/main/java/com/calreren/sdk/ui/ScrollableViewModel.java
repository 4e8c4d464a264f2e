package com.calreren.sdk.ui;

/**
 * The box side of a scroll bar's state: a box whose scroll offsets the scroll bar writes back
 * (StateCollector). Scroll containers (ComponentModel) are ones.
 */
public interface ScrollableViewModel extends Box {
}
