package com.calreren.sdk.ui;

/**
 * Marker subtype of BindingTarget for scrolling; declares no members.
 */
public interface ScrollEvent extends BindingTarget {

}
