package com.calreren.sdk.ui;

/**
 * A box as the UI layer sees it: a layer that a view model state, a scroll bar or a pager page
 * draws. The view-facing box interfaces (ViewSink, ViewTarget) extend it.
 */
public interface Box {
}
