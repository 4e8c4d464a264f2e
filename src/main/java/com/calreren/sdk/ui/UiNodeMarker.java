/*
 * Marker interface extending BindingTarget, with no members, separate from UiEventMarker.
 */
package com.calreren.sdk.ui;

public interface UiNodeMarker extends BindingTarget {
}
