package com.calreren.sdk.ui;

/**
 * A view that its pager box binds; declares no members beyond those of BindingTarget.
 */
public interface PagerController extends BindingTarget {
}
