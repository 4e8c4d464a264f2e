package com.calreren.sdk.ui;

/**
 * Marker subtype of BindingTarget for focus; declares no members.
 */
public interface FocusEvent extends BindingTarget {
}
