package com.calreren.yoga.internal;

/**
 * One cached measurement of a node; the layout measures afresh each time, so it holds nothing.
 */
public final class LayoutCache {
}
