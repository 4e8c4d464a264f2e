package com.calreren.yoga.internal;

/**
 * One cached measurement of a node: the space it was offered and the size it took.
 */
public final class LayoutCache {
    public float availableWidth = Float.NaN;
    public float availableHeight = Float.NaN;
    public float computedWidth = Float.NaN;
    public float computedHeight = Float.NaN;
}
