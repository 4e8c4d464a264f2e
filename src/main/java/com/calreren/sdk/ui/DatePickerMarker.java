package com.calreren.sdk.ui;

/**
 * Marker interface with no functionality of its own.
 */
public interface DatePickerMarker extends BindingTarget {
}
