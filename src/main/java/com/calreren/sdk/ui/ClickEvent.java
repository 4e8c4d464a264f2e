/*
 * Marker interface classifying a BindingTarget as a click; it adds no members.
 */
package com.calreren.sdk.ui;

public interface ClickEvent extends BindingTarget {
}
