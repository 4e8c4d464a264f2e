package com.calreren.sdk.box;

/**
 * How a pager moves between its pages: sliding sideways or up and down, or fading.
 */
public enum JGOPagerBox$Transition {
    SLIDE_HORIZONTAL,
    SLIDE_VERTICAL,
    FADE
}
