package com.calreren.sdk.ui;

/**
 * A view state that a box binds its attributes to; the marker interfaces of each kind of view
 * extend it.
 */
public interface BindingTarget {
}
