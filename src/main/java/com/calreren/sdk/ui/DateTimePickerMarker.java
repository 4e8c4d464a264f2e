package com.calreren.sdk.ui;

/**
 * Marker interface with no functionality of its own.
 */
public interface DateTimePickerMarker extends BindingTarget {
}
